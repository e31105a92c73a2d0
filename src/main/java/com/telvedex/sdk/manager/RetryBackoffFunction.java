/*
 * Stateless singleton that turns a stream of (error, attempt number) pairs into delays that double
 * with each attempt, and into a failure once the attempt number passes 3.
 */
package com.telvedex.sdk.manager;

import android.support.v4.util.Pair;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class RetryBackoffFunction implements Function<Observable<Pair<Throwable, Integer>>, ObservableSource<?>> {
    private static final Function<Observable<Pair<Throwable, Integer>>, ObservableSource<?>> INSTANCE = new RetryBackoffFunction();

    private RetryBackoffFunction() {
        // No instances.
    }

    public static Function<Observable<Pair<Throwable, Integer>>, ObservableSource<?>> get() {
        return INSTANCE;
    }

    @Override
    public ObservableSource<?> apply(Observable<Pair<Throwable, Integer>> t) throws Exception {
        // Attempt 0 waits 1 s, 1 waits 2 s, 2 waits 4 s and 3 waits 8 s. Attempt 4 emits an error
        // instead, which ends the returned stream.
        return t.flatMap(tuple -> tuple.second > 3
                ? Observable.<Long>error(new RuntimeException("Asset mapping failed all retries"))
                : Observable.timer((long) Math.pow(2.0, tuple.second), TimeUnit.SECONDS));
    }
}

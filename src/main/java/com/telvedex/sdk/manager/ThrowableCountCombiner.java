/*
 * Stateless BiFunction singleton that packs a Throwable and an Integer count into one
 * support-library Pair. RxJava operators that combine two streams, such as zipWith, can then pass
 * both on as a single value.
 */
package com.telvedex.sdk.manager;

import android.support.v4.util.Pair;

import io.reactivex.functions.BiFunction;

final class ThrowableCountCombiner implements BiFunction<Throwable, Integer, Pair<Throwable, Integer>> {
    private static final BiFunction<Throwable, Integer, Pair<Throwable, Integer>> INSTANCE = new ThrowableCountCombiner();

    private ThrowableCountCombiner() {
        // No instances.
    }

    public static BiFunction<Throwable, Integer, Pair<Throwable, Integer>> get() {
        return INSTANCE;
    }

    @Override
    public Pair<Throwable, Integer> apply(Throwable e, Integer attempts) throws Exception {
        return new Pair<>(e, attempts);
    }
}

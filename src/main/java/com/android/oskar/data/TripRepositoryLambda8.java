/*
 * Stateless RxJava function that converts a list of trips into a Trip array, sharing one instance
 * across callers.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

import java.util.List;

final class TripRepositoryLambda8 implements Function {
    private static final TripRepositoryLambda8 instance = new TripRepositoryLambda8();

    private TripRepositoryLambda8() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Sizing the array exactly lets toArray fill and return it directly, and an empty list
        // gives a zero-length array.
        return ((List) obj).toArray(new Trip[((List) obj).size()]);
    }
}

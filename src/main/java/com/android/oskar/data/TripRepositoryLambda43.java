/*
 * Function that discards its input and returns a new plain Object in its place. lambdaFactory$
 * always returns the same single instance.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda43 implements Function {
    private static final TripRepositoryLambda43 instance = new TripRepositoryLambda43();

    private TripRepositoryLambda43() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return new Object();
    }
}

/*
 * Function that ignores the value it receives and returns a new plain Object. Every lambdaFactory$
 * call gets the one shared instance.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda39 implements Function {
    private static final TripRepositoryLambda39 instance = new TripRepositoryLambda39();

    private TripRepositoryLambda39() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return new Object();
    }
}

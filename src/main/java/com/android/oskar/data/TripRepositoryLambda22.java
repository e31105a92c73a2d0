/*
 * Function that drops whatever value it receives and returns a new plain Object in its place.
 * lambdaFactory$ always hands out the same shared instance.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda22 implements Function {
    private static final TripRepositoryLambda22 instance = new TripRepositoryLambda22();

    private TripRepositoryLambda22() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return new Object();
    }
}

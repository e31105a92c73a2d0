/*
 * Function that turns a List of trips into a Trip array sized to the list, so a three-element list
 * becomes a Trip[3]. Every caller gets the same single instance.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

import java.util.List;

final class TripRepositoryLambda2 implements Function {
    private static final TripRepositoryLambda2 instance = new TripRepositoryLambda2();

    private TripRepositoryLambda2() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return ((List) value).toArray(new Trip[((List) value).size()]);
    }
}

/*
 * Stateless function that turns a received list into a Flowable emitting its elements one by one.
 */
package com.android.oskar.data;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

final class CarRepositoryLambda35 implements Function {
    private static final CarRepositoryLambda35 instance = new CarRepositoryLambda35();

    private CarRepositoryLambda35() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // An empty list yields a Flowable that completes without emitting.
        return Flowable.fromIterable((List) obj);
    }
}

/*
 * Function without state that returns the car held by a given FullCarModel.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda48 implements Function {
    /**
     * Created once and returned by every create call, as no per-instance data exists.
     */
    private static final CarRepositoryLambda48 instance = new CarRepositoryLambda48();

    private CarRepositoryLambda48() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return ((FullCarModel) obj).car;
    }
}

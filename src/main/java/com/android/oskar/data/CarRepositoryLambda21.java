/*
 * Stateless function that extracts the car field from a FullCarModel.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda21 implements Function {
    /**
     * One shared instance serves every create call, since the function holds no state.
     */
    private static final CarRepositoryLambda21 instance = new CarRepositoryLambda21();

    private CarRepositoryLambda21() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return ((FullCarModel) obj).car;
    }
}

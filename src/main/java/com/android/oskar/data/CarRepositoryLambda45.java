/*
 * Stateless function that calls makeUnsynced on a FullCarModel and hands the same instance on.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda45 implements Function {
    private static final CarRepositoryLambda45 instance = new CarRepositoryLambda45();

    private CarRepositoryLambda45() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        ((FullCarModel) obj).makeUnsynced();
        // The model is changed in place, so callers still holding it see the change.
        return obj;
    }
}

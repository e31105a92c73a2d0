/*
 * Shared predicate that keeps CarPhoto items not marked for removal and drops the rest.
 */
package com.android.oskar.data;

import io.reactivex.functions.Predicate;

final class CarRepositoryLambda37 implements Predicate {
    private static final CarRepositoryLambda37 instance = new CarRepositoryLambda37();

    private CarRepositoryLambda37() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The flag is negated: isForRemoval true gives false, so that photo is filtered out.
        return !((CarPhoto) obj).isForRemoval;
    }
}

/*
 * Function that takes a string from upstream and passes it, together with the VirtualInspection
 * captured at creation, to the repository's setVirtualInspectionServer, returning that call's
 * result.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda22 implements Function {
    private final CarRepository repository;
    private final VirtualInspection inspection;

    private CarRepositoryLambda22(CarRepository carRepository, VirtualInspection virtualInspection) {
        this.repository = carRepository;
        this.inspection = virtualInspection;
    }

    public static Function create(CarRepository carRepository, VirtualInspection virtualInspection) {
        return new CarRepositoryLambda22(carRepository, virtualInspection);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The inspection object is fixed per instance, while the string varies with each emitted
        // value.
        return this.repository.setVirtualInspectionServer((String) obj, this.inspection);
    }
}

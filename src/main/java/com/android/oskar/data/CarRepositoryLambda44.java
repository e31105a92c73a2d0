/*
 * Function that attaches stored availabilities to a FullCarModel and returns the same object.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda44 implements Function {
    private final CarRepository repository;
    private final long carId;

    private CarRepositoryLambda44(CarRepository carRepository, long carId) {
        this.repository = carRepository;
        this.carId = carId;
    }

    public static Function create(CarRepository carRepository, long carId) {
        return new CarRepositoryLambda44(carRepository, carId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        ((FullCarModel) obj).availabilities = this.repository.getCarAvailabilitiesDirectly(this.carId);
        // The availabilities come from the car id fixed at creation, not from the model's own car,
        // and the input object is changed in place rather than copied.
        return obj;
    }
}

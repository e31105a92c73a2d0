/*
 * Function that takes a string from upstream and calls the API client's deleteCar with it and the
 * car id fixed at creation, returning the client's result.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda31 implements Function {
    private final CarRepository repository;
    private final long carId;

    private CarRepositoryLambda31(CarRepository carRepository, long carId) {
        this.repository = carRepository;
        this.carId = carId;
    }

    public static Function create(CarRepository carRepository, long carId) {
        return new CarRepositoryLambda31(carRepository, carId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The car id cannot change after creation, so a new instance is needed for each car.
        return this.repository.apiClient.deleteCar((String) obj, this.carId);
    }
}

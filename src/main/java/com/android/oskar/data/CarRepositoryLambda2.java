/*
 * Callable that returns whatever getOrCreateCar yields on the captured repository, so that lookup
 * runs only when the callable is invoked.
 */
package com.android.oskar.data;

import java.util.concurrent.Callable;

final class CarRepositoryLambda2 implements Callable {
    private final CarRepository repository;

    private CarRepositoryLambda2(CarRepository carRepository) {
        this.repository = carRepository;
    }

    public static Callable create(CarRepository carRepository) {
        return new CarRepositoryLambda2(carRepository);
    }

    @Override
    public Object call() {
        // Evaluated at call time, so each call repeats the lookup.
        return this.repository.getOrCreateCar();
    }
}

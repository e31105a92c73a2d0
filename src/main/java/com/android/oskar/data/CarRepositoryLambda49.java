/*
 * Consumer that triggers removeLocalCarDataDirectly on the repository it holds each time a value
 * arrives.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda49 implements Consumer {
    private final CarRepository repository;

    private CarRepositoryLambda49(CarRepository carRepository) {
        this.repository = carRepository;
    }

    public static Consumer create(CarRepository carRepository) {
        return new CarRepositoryLambda49(carRepository);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The argument is never read, so the type and content of the emitted value make no
        // difference.
        this.repository.removeLocalCarDataDirectly();
    }
}

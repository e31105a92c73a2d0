/*
 * Consumer that, on each received item, calls removeLocalCarDataDirectly on the captured
 * repository.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda46 implements Consumer {
    private final CarRepository repository;

    private CarRepositoryLambda46(CarRepository carRepository) {
        this.repository = carRepository;
    }

    public static Consumer create(CarRepository carRepository) {
        return new CarRepositoryLambda46(carRepository);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The item itself is ignored, so any emission, of any type, triggers the removal of local
        // car data.
        this.repository.removeLocalCarDataDirectly();
    }
}

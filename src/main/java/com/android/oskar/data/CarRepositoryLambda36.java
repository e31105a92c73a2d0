/*
 * Function that maps each CarPhoto to the result of the repository's processImage, for use in a
 * per-photo step of a reactive chain.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda36 implements Function {
    private final CarRepository repository;

    private CarRepositoryLambda36(CarRepository carRepository) {
        this.repository = carRepository;
    }

    public static Function create(CarRepository carRepository) {
        return new CarRepositoryLambda36(carRepository);
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a CarPhoto; nothing else is accepted.
        return this.repository.processImage((CarPhoto) obj);
    }
}

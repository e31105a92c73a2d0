/*
 * Function that maps an incoming string to the result of getAndSaveEditableAvailabilities on the
 * captured repository, for use as a step in an RxJava chain.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class CarRepositoryLambda15 implements Function {
    private final CarRepository repository;

    private CarRepositoryLambda15(CarRepository carRepository) {
        this.repository = carRepository;
    }

    public static Function create(CarRepository carRepository) {
        return new CarRepositoryLambda15(carRepository);
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a String; any other type fails with ClassCastException.
        return this.repository.getAndSaveEditableAvailabilities((String) obj);
    }
}

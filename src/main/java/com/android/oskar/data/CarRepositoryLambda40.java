/*
 * Function that passes a received list to the repository's addEditableCarToServer and returns what
 * that method yields.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

import java.util.List;

final class CarRepositoryLambda40 implements Function {
    private final CarRepository repository;

    private CarRepositoryLambda40(CarRepository carRepository) {
        this.repository = carRepository;
    }

    public static Function create(CarRepository carRepository) {
        return new CarRepositoryLambda40(carRepository);
    }

    @Override
    public Object apply(Object obj) {
        // The list is cast without checking its elements, so its contents must match what
        // addEditableCarToServer expects.
        return this.repository.addEditableCarToServer((List) obj);
    }
}

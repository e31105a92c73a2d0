/*
 * Consumer that, on any received item, inserts the Car captured at creation through the
 * repository's DAO.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CarRepositoryLambda39 implements Consumer {
    private final CarRepository repository;
    private final Car car;

    private CarRepositoryLambda39(CarRepository carRepository, Car car) {
        this.repository = carRepository;
        this.car = car;
    }

    public static Consumer create(CarRepository carRepository, Car car) {
        return new CarRepositoryLambda39(carRepository, car);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The incoming value is ignored; the insert always uses the stored car, so each emission
        // simply triggers the same write.
        this.repository.carDAO.insertCar(this.car);
    }
}

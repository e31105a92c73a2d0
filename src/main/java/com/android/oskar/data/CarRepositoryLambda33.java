/*
 * Consumer that, whatever item it receives, deletes the short car record for the id captured at
 * creation via the repository's DAO.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda33 implements Consumer {
    private final CarRepository repository;
    private final long carId;

    private CarRepositoryLambda33(CarRepository carRepository, long carId) {
        this.repository = carRepository;
        this.carId = carId;
    }

    public static Consumer create(CarRepository carRepository, long carId) {
        return new CarRepositoryLambda33(carRepository, carId);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The received item is ignored; only the stored carId decides what is deleted, so one
        // instance always targets the same car.
        this.repository.carDAO.deleteShortCar(this.carId);
    }
}

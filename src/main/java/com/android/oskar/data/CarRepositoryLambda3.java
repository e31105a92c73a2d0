/*
 * Runnable that inserts the Car captured at creation through the repository's DAO when run.
 */
package com.android.oskar.data;

final class CarRepositoryLambda3 implements Runnable {
    private final CarRepository repository;
    private final Car car;

    private CarRepositoryLambda3(CarRepository carRepository, Car car) {
        this.repository = carRepository;
        this.car = car;
    }

    public static Runnable create(CarRepository carRepository, Car car) {
        return new CarRepositoryLambda3(carRepository, car);
    }

    @Override
    public void run() {
        // Only the reference is captured, so changes made to that car object before run executes
        // are what get inserted.
        this.repository.carDAO.insertCar(this.car);
    }
}

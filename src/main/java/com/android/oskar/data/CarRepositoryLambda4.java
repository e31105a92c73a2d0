/*
 * Runnable that writes the CarPhoto captured at creation back through the repository DAO's
 * updateCarPhoto when run.
 */
package com.android.oskar.data;

final class CarRepositoryLambda4 implements Runnable {
    private final CarRepository repository;
    private final CarPhoto photo;

    private CarRepositoryLambda4(CarRepository carRepository, CarPhoto carPhoto) {
        this.repository = carRepository;
        this.photo = carPhoto;
    }

    public static Runnable create(CarRepository carRepository, CarPhoto carPhoto) {
        return new CarRepositoryLambda4(carRepository, carPhoto);
    }

    @Override
    public void run() {
        // The photo is held by reference, so field changes made before run executes are included
        // in the update.
        this.repository.carDAO.updateCarPhoto(this.photo);
    }
}

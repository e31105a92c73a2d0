/*
 * Runnable that inserts a new CarPhoto for the captured path and car id through the repository's
 * DAO when run.
 */
package com.android.oskar.data;

final class CarRepositoryLambda5 implements Runnable {
    private final CarRepository repository;
    private final String path;
    private final long carId;

    private CarRepositoryLambda5(CarRepository carRepository, String path, long carId) {
        this.repository = carRepository;
        this.path = path;
        this.carId = carId;
    }

    public static Runnable create(CarRepository carRepository, String path, long carId) {
        return new CarRepositoryLambda5(carRepository, path, carId);
    }

    @Override
    public void run() {
        // The photo object is built inside run, so each run creates and inserts a fresh record
        // with both boolean arguments set to false.
        this.repository.carDAO.insertCarPhoto(CarPhoto.create(this.path, this.carId, false, false));
    }
}

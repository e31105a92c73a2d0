/*
 * Runnable that, when run, builds availability records from the two captured strings and inserts
 * them through the repository's car DAO for the car currently being edited.
 */
package com.android.oskar.data;

final class CarRepositoryLambda14 implements Runnable {
    private final CarRepository repository;
    private final String first;
    private final String second;

    private CarRepositoryLambda14(CarRepository carRepository, String first, String second) {
        this.repository = carRepository;
        this.first = first;
        this.second = second;
    }

    public static Runnable create(CarRepository carRepository, String first, String second) {
        return new CarRepositoryLambda14(carRepository, first, second);
    }

    @Override
    public void run() {
        // The car id is looked up when run executes, not when create is called.
        this.repository.carDAO.insertAvailabilities(Availability.create(this.repository.getEditableCarDirectly().id, this.first, this.second));
    }
}

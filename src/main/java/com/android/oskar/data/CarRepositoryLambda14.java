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
        CarRepository._lambda$addNewEditableAvailability$11(this.repository, this.first, this.second);
    }
}

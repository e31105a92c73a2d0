package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda46 implements Consumer {
    private final CarRepository repository;

    private CarRepositoryLambda46(CarRepository carRepository) {
        this.repository = carRepository;
    }

    public static Consumer create(CarRepository carRepository) {
        return new CarRepositoryLambda46(carRepository);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CarRepository._lambda$addEditableCarToServer$26(this.repository, (FullCarModel) obj);
    }
}

package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda34 implements Consumer {
    private static final CarRepositoryLambda34 instance = new CarRepositoryLambda34();

    private CarRepositoryLambda34() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CarRepository._lambda$addEditableCar$18((Throwable) obj);
    }
}

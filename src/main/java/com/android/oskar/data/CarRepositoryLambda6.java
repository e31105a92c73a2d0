/*
 * RxJava Consumer that stores each emitted Car through insertCar on the captured CarDAO, acting
 * the same as CarRepositoryLambda50.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda6 implements Consumer {
    private final CarDAO carDAO;

    private CarRepositoryLambda6(CarDAO carDAO) {
        this.carDAO = carDAO;
    }

    public static Consumer create(CarDAO carDAO) {
        return new CarRepositoryLambda6(carDAO);
    }

    @Override
    public void accept(Object obj) {
        this.carDAO.insertCar((Car) obj);
    }
}

/*
 * RxJava Consumer that persists each emitted FullCarModel through insertFullCar on the captured
 * CarDAO, and create returns a fresh instance holding that DAO.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda54 implements Consumer {
    private final CarDAO carDAO;

    private CarRepositoryLambda54(CarDAO carDAO) {
        this.carDAO = carDAO;
    }

    public static Consumer create(CarDAO carDAO) {
        return new CarRepositoryLambda54(carDAO);
    }

    @Override
    public void accept(Object obj) {
        this.carDAO.insertFullCar((FullCarModel) obj);
    }
}

/*
 * Consumer that saves each incoming FullCarModel by passing it to insertFullCar on the captured
 * DAO.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda47 implements Consumer {
    private final CarDAO dao;

    private CarRepositoryLambda47(CarDAO carDAO) {
        this.dao = carDAO;
    }

    public static Consumer create(CarDAO carDAO) {
        return new CarRepositoryLambda47(carDAO);
    }

    @Override
    public void accept(Object obj) {
        // A value of any other type throws ClassCastException and nothing is inserted.
        this.dao.insertFullCar((FullCarModel) obj);
    }
}

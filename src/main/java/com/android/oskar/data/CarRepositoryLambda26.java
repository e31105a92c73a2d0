/*
 * Consumer that writes a received list of cars through the DAO's insertOwnCarsTransact.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CarRepositoryLambda26 implements Consumer {
    private final CarDAO dao;

    private CarRepositoryLambda26(CarDAO carDAO) {
        this.dao = carDAO;
    }

    public static Consumer create(CarDAO carDAO) {
        return new CarRepositoryLambda26(carDAO);
    }

    @Override
    public void accept(Object obj) {
        // The whole list goes to the DAO in a single call, so an empty list still reaches it.
        this.dao.insertOwnCarsTransact((List) obj);
    }
}

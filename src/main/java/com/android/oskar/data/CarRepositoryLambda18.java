/*
 * Runnable that clears locally stored car data by calling deleteCarLocalData on the DAO captured
 * at creation, each time it runs.
 */
package com.android.oskar.data;

final class CarRepositoryLambda18 implements Runnable {
    private final CarDAO dao;

    private CarRepositoryLambda18(CarDAO carDAO) {
        this.dao = carDAO;
    }

    public static Runnable create(CarDAO carDAO) {
        return new CarRepositoryLambda18(carDAO);
    }

    @Override
    public void run() {
        this.dao.deleteCarLocalData();
    }
}

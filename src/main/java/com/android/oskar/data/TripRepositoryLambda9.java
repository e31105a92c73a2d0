/*
 * RxJava consumer that saves an emitted array of trips through the DAO captured at creation.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda9 implements Consumer {
    private final TripDAO tripDao;

    private TripRepositoryLambda9(TripDAO tripDao) {
        this.tripDao = tripDao;
    }

    public static Consumer create(TripDAO tripDao) {
        return new TripRepositoryLambda9(tripDao);
    }

    @Override
    public void accept(Object obj) {
        // Expects a Trip array, and any other type throws ClassCastException.
        this.tripDao.insertTrips((Trip[]) obj);
    }
}

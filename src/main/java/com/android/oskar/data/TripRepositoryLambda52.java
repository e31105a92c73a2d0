/*
 * RxJava consumer that stores each emitted Trip through the DAO captured when create is called.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda52 implements Consumer {
    private final TripDAO tripDao;

    private TripRepositoryLambda52(TripDAO tripDao) {
        this.tripDao = tripDao;
    }

    public static Consumer create(TripDAO tripDao) {
        return new TripRepositoryLambda52(tripDao);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any emitted value that is not a Trip throws ClassCastException here.
        this.tripDao.insertTrips((Trip) obj);
    }
}

/*
 * Consumer that writes each emitted Trip through the captured TripDAO's insertTrips. A value that
 * is not a single Trip fails the cast.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda25 implements Consumer {
    private final TripDAO arg$1;

    private TripRepositoryLambda25(TripDAO tripDAO) {
        this.arg$1 = tripDAO;
    }

    public static Consumer lambdaFactory$(TripDAO tripDAO) {
        return new TripRepositoryLambda25(tripDAO);
    }

    @Override
    public void accept(Object value) throws Exception {
        this.arg$1.insertTrips((Trip) value);
    }
}

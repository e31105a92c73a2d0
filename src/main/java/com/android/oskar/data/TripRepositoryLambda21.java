/*
 * Consumer that stores each emitted Trip by passing it to the captured TripDAO's insertTrips. The
 * value must be a single Trip, not an array or list.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda21 implements Consumer {
    private final TripDAO arg$1;

    private TripRepositoryLambda21(TripDAO tripDAO) {
        this.arg$1 = tripDAO;
    }

    public static Consumer lambdaFactory$(TripDAO tripDAO) {
        return new TripRepositoryLambda21(tripDAO);
    }

    @Override
    public void accept(Object value) throws Exception {
        this.arg$1.insertTrips((Trip) value);
    }
}

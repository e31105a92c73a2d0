/*
 * Consumer that hands a whole Trip array to the captured TripDAO's insertTrips in a single call. A
 * List or a single Trip fails the cast.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda4 implements Consumer {
    private final TripDAO arg$1;

    private TripRepositoryLambda4(TripDAO tripDAO) {
        this.arg$1 = tripDAO;
    }

    public static Consumer lambdaFactory$(TripDAO tripDAO) {
        return new TripRepositoryLambda4(tripDAO);
    }

    @Override
    public void accept(Object value) {
        this.arg$1.insertTrips((Trip[]) value);
    }
}

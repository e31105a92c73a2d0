/*
 * Consumer that ignores the value it receives and clears stored trips by calling removeAllTrips.
 * The call goes through the repository's tripDAO field, which is read each time accept runs rather
 * than captured once.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda3 implements Consumer {
    private final TripRepository arg$1;

    private TripRepositoryLambda3(TripRepository tripRepository) {
        this.arg$1 = tripRepository;
    }

    public static Consumer lambdaFactory$(TripRepository tripRepository) {
        return new TripRepositoryLambda3(tripRepository);
    }

    @Override
    public void accept(Object value) throws Exception {
        this.arg$1.tripDAO.removeAllTrips();
    }
}

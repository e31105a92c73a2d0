/*
 * Function that takes the String emitted upstream and calls apiClient.changeTripStatus with it,
 * the captured id and the captured TripStatus, returning that call's result.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda36 implements Function {
    private final TripRepository arg$1;
    private final long arg$2;
    private final TripStatus arg$3;

    private TripRepositoryLambda36(TripRepository tripRepository, long id, TripStatus tripStatus) {
        this.arg$1 = tripRepository;
        this.arg$2 = id;
        this.arg$3 = tripStatus;
    }

    public static Function lambdaFactory$(TripRepository tripRepository, long id, TripStatus tripStatus) {
        return new TripRepositoryLambda36(tripRepository, id, tripStatus);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The id and the target status are fixed when the instance is built, so one instance
        // always requests the same status for the same trip.
        return this.arg$1.apiClient.changeTripStatus((String) value, this.arg$2, this.arg$3);
    }
}

/*
 * Function that takes the String emitted upstream and calls apiClient.renterCancelTrip with it and
 * the id captured at creation. It returns that call's result unchanged so the chain can continue
 * from it.
 */
package com.android.oskar.data;

import io.reactivex.functions.Function;

final class TripRepositoryLambda20 implements Function {
    private final TripRepository arg$1;
    private final long arg$2;

    private TripRepositoryLambda20(TripRepository tripRepository, long id) {
        this.arg$1 = tripRepository;
        this.arg$2 = id;
    }

    public static Function lambdaFactory$(TripRepository tripRepository, long id) {
        return new TripRepositoryLambda20(tripRepository, id);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The apiClient field is read on the repository at each call, not stored here.
        return this.arg$1.apiClient.renterCancelTrip((String) value, this.arg$2);
    }
}

/*
 * Converts each TripResponse in an RxJava stream into a Trip by delegating to ResponseMapper.map;
 * because the function keeps no state, create() always returns the one shared INSTANCE.
 */
package com.android.oskar.network;

import com.android.oskar.data.Trip;

import io.reactivex.functions.Function;

final class ServerApiClientLambda86 implements Function<TripResponse, Trip> {
    private static final ServerApiClientLambda86 INSTANCE = new ServerApiClientLambda86();

    private ServerApiClientLambda86() {}

    public static Function<TripResponse, Trip> create() {
        return INSTANCE;
    }

    @Override public Trip apply(TripResponse responseTrip) {
        return ResponseMapper.map(responseTrip);
    }
}

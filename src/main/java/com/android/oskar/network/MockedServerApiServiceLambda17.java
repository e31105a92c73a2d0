/*
 * Defers a searchPlaces query around a point: create captures the service, latitude, longitude and
 * radius, and call passes them unchanged as the first three arguments and returns the first value
 * emitted.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda17 implements Callable {

    private final MockedServerApiService service;
    private final double latitude;
    private final double longitude;
    /**
     * Held as an int, unlike the two double coordinates, so a fractional radius has to be
     * converted before create.
     */
    private final int radius;

    private MockedServerApiServiceLambda17(MockedServerApiService service,
                                           double latitude,
                                           double longitude,
                                           int radius) {
        this.service = service;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public static Callable create(MockedServerApiService service,
                                  double latitude,
                                  double longitude,
                                  int radius) {
        return new MockedServerApiServiceLambda17(service, latitude, longitude, radius);
    }

    @Override
    public Object call() throws Exception {
        // The two trailing arguments are null; the calling thread blocks until the query's first
        // item arrives.
        return service.searchPlaces(latitude, longitude, radius, null, null).blockingFirst();
    }
}

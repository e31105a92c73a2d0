/*
 * Defers a renterCancelTrip request for one captured trip id and returns the first value emitted.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda23 implements Callable {

    private final MockedServerApiService service;
    private final long tripId;

    private MockedServerApiServiceLambda23(MockedServerApiService service, long tripId) {
        this.service = service;
        this.tripId = tripId;
    }

    public static Callable create(MockedServerApiService service,
                                  long tripId) {
        return new MockedServerApiServiceLambda23(service, tripId);
    }

    @Override
    public Object call() throws Exception {
        // The id is the second argument after a null; the calling thread blocks until the first
        // item.
        return service.renterCancelTrip(null, tripId).blockingFirst();
    }
}

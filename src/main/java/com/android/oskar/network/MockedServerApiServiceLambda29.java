/*
 * Defers a getTripDetails lookup for one captured trip id and returns the first value it emits.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda29 implements Callable {

    private final MockedServerApiService service;
    private final long tripId;

    private MockedServerApiServiceLambda29(MockedServerApiService service, long tripId) {
        this.service = service;
        this.tripId = tripId;
    }

    public static Callable create(MockedServerApiService service, long tripId) {
        return new MockedServerApiServiceLambda29(service, tripId);
    }

    @Override
    public Object call() throws Exception {
        // The id follows a null first argument; the calling thread waits for the first item.
        return service.getTripDetails(null, tripId).blockingFirst();
    }
}

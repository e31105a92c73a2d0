/*
 * Defers a changeTripStatus request: create captures the service, a trip id and a status id, and
 * call forwards both ids and returns the first emitted value.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda30 implements Callable {

    private final MockedServerApiService service;
    private final long tripId;
    private final long statusId;

    private MockedServerApiServiceLambda30(MockedServerApiService service, long tripId, long statusId) {
        this.service = service;
        this.tripId = tripId;
        this.statusId = statusId;
    }

    public static Callable create(MockedServerApiService service,
                                  long tripId,
                                  long statusId) {
        return new MockedServerApiServiceLambda30(service, tripId, statusId);
    }

    @Override
    public Object call() throws Exception {
        // The trip id goes second and the status id third, after a null; both are long, so the
        // compiler cannot catch a swapped pair passed to create.
        return service.changeTripStatus(null, tripId, statusId).blockingFirst();
    }
}

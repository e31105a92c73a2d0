/*
 * Defers an ownerAcceptRejectTrip request: create captures the service, a trip id and a
 * TripActionBody, and call forwards the id and body and returns the first emitted value.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda22 implements Callable {

    private final MockedServerApiService service;
    private final long tripId;
    private final TripActionBody body;

    private MockedServerApiServiceLambda22(MockedServerApiService service,
                                           long tripId,
                                           TripActionBody body) {
        this.service = service;
        this.tripId = tripId;
        this.body = body;
    }

    public static Callable create(MockedServerApiService service,
                                  long tripId,
                                  TripActionBody body) {
        return new MockedServerApiServiceLambda22(service, tripId, body);
    }

    @Override
    public Object call() throws Exception {
        // The first argument is null; the id and body go in second and third position, and the
        // thread waits for the first item.
        return service.ownerAcceptRejectTrip(null, tripId, body).blockingFirst();
    }
}

/*
 * Defers a getTrips lookup on a captured service and returns the first value it emits.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda21 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda21(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda21(service);
    }

    @Override
    public Object call() throws Exception {
        // Called with null and false, so no caller input changes the query.
        return service.getTrips(null, false).blockingFirst();
    }
}

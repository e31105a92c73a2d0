/*
 * Defers a rateTrip request on a captured service and returns its first emitted value from call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda33 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda33(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda33(service);
    }

    @Override
    public Object call() throws Exception {
        // Arguments are fixed at null, zero and null.
        return service.rateTrip(null, 0, null).blockingFirst();
    }
}

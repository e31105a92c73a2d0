/*
 * Defers an addCar request on a captured service, returning its first emitted value from call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda11 implements Callable {
    private final MockedServerApiService service;

    private MockedServerApiServiceLambda11(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda11(service);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are passed as null; only the service is captured.
        return service.addCar(null, null).blockingFirst();
    }
}

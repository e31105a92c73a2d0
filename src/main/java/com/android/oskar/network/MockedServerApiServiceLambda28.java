/*
 * Defers a deleteCar request on a captured service and returns its first emitted value from call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda28 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda28(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda28(service);
    }

    @Override
    public Object call() throws Exception {
        // Passed null and zero; no car id is captured.
        return service.deleteCar(null, 0).blockingFirst();
    }
}

/*
 * Defers a setVirtualInspection request on a captured service and returns its first emitted value
 * from call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda15 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda15(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda15(service);
    }

    @Override
    public Object call() throws Exception {
        // Arguments are fixed at null, zero and null.
        return service.setVirtualInspection(null, 0, null).blockingFirst();
    }
}

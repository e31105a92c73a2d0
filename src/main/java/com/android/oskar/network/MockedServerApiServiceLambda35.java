/*
 * Defers a getCarRentalRate query on a captured service and returns its first emitted value from
 * call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda35 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda35(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda35(service);
    }

    @Override
    public Object call() throws Exception {
        // Called with zero, null and null, so no caller input reaches it.
        return service.getCarRentalRate(0, null, null).blockingFirst();
    }
}

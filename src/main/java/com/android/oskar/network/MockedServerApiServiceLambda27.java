/*
 * Defers a getBookingPrice query on a captured service and returns the first value emitted.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda27 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda27(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda27(service);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are null, so the query takes no caller input.
        return service.getBookingPrice(null, null).blockingFirst();
    }
}

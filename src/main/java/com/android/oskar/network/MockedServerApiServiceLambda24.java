/*
 * Defers a setRenterPaymentCard request on a captured service and returns its first emitted value
 * from call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda24 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda24(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda24(service);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are null; only the service is captured.
        return service.setRenterPaymentCard(null, null).blockingFirst();
    }
}

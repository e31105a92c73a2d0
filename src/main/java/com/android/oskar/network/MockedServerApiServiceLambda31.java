/*
 * Defers a removeRenterPaymentCard request on a captured service and returns its first emitted
 * value from call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda31 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda31(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda31(service);
    }

    @Override
    public Object call() throws Exception {
        // The only argument is null; call blocks until the first item.
        return service.removeRenterPaymentCard(null).blockingFirst();
    }
}

/*
 * Defers a setDriverLicense request on a captured service and returns its first emitted value from
 * call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda5 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda5(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda5(service);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are null; the thread waits for the first item.
        return service.setDriverLicense(null, null).blockingFirst();
    }
}

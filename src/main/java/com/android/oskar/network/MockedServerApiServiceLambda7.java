/*
 * Defers a setInsuranceInfo request on a captured service and returns its first emitted value from
 * call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda7 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda7(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda7(service);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are fixed at null.
        return service.setInsuranceInfo(null, null).blockingFirst();
    }
}

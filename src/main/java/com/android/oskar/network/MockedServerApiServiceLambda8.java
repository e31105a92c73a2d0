/*
 * Defers a getInsuranceInfo lookup on a captured service, returning the first value it emits.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda8 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda8(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda8(service);
    }

    @Override
    public Object call() throws Exception {
        // The only argument is null; call blocks until the first item.
        return service.getInsuranceInfo(null).blockingFirst();
    }
}

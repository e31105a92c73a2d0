/*
 * Defers a resetPassword request on a captured service, returning the first value it emits.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda19 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda19(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda19(service);
    }

    @Override
    public Object call() throws Exception {
        // The single argument is null; call blocks until the first item arrives.
        return service.resetPassword(null).blockingFirst();
    }
}

/*
 * Defers a checkExistingEmail query on a captured service and returns the first value it emits.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda34 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda34(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda34(service);
    }

    @Override
    public Object call() throws Exception {
        // The only argument is null; call blocks until the first item.
        return service.checkExistingEmail(null).blockingFirst();
    }
}

/*
 * Defers a logout request on a captured service and returns its first emitted value from call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda9 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda9(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda9(service);
    }

    @Override
    public Object call() throws Exception {
        // Called with null; the thread waits for the first item.
        return service.logout(null).blockingFirst();
    }
}

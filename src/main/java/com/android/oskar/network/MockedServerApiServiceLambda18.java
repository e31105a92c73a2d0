/*
 * Defers a changePassword request on a captured service and returns its first emitted value from
 * call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda18 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda18(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda18(service);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are null, so call takes no input besides the service.
        return service.changePassword(null, null).blockingFirst();
    }
}

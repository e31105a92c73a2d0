/*
 * Defers a getDriverLicense lookup on a captured service and yields the first value emitted.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda6 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda6(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda6(service);
    }

    @Override
    public Object call() throws Exception {
        // Called with null; blocks until the lookup's first item.
        return service.getDriverLicense(null).blockingFirst();
    }
}

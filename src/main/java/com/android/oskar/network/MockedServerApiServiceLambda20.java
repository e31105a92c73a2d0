/*
 * Defers a getOwnCars lookup on a captured service and yields its first emitted value.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda20 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda20(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda20(service);
    }

    @Override
    public Object call() throws Exception {
        // The only argument is null; call blocks until the lookup's first item.
        return service.getOwnCars(null).blockingFirst();
    }
}

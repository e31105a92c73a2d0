/*
 * Defers a bookCar request on a captured service, yielding the first value it emits when call
 * runs.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda26 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda26(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda26(service);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are fixed at null.
        return service.bookCar(null, null).blockingFirst();
    }
}

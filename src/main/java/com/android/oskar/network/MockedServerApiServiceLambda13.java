/*
 * Defers a saveAvailabilities request on a captured service and yields the first emitted value
 * when call runs.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda13 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda13(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda13(service);
    }

    @Override
    public Object call() throws Exception {
        // Passes null, zero and null; no caller input reaches the request.
        return service.saveAvailabilities(null, 0, null).blockingFirst();
    }
}

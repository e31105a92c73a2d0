/*
 * Defers a searchCars request whose only caller-supplied argument is count, returning the first
 * value the search emits.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda16 implements Callable {

    private final MockedServerApiService service;
    private final int count;

    private MockedServerApiServiceLambda16(MockedServerApiService service, int count) {
        this.service = service;
        this.count = count;
    }

    public static Callable create(MockedServerApiService service, int count) {
        return new MockedServerApiServiceLambda16(service, count);
    }

    @Override
    public Object call() throws Exception {
        // Count fills the third position; the first two are zero and the last two null.
        return service.searchCars(0, 0, count, null, null).blockingFirst();
    }
}

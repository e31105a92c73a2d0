/*
 * Defers a getCar lookup for a captured car id; no service is captured.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda14 implements Callable {

    private final long carId;

    private MockedServerApiServiceLambda14(long carId) {
        this.carId = carId;
    }

    public static Callable create(long carId) {
        return new MockedServerApiServiceLambda14(carId);
    }

    @Override
    public Object call() throws Exception {
        // Each call builds a new MockedServerApiService instead of reusing one.
        return new MockedServerApiService().getCar(carId).blockingFirst();
    }
}

/*
 * Defers a carLocations lookup for one car id; create captures the service and the id string, and
 * call returns the first value the lookup emits.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda10 implements Callable {

    private final MockedServerApiService service;
    private final String carId;

    private MockedServerApiServiceLambda10(MockedServerApiService service, String carId) {
        this.service = service;
        this.carId = carId;
    }

    public static Callable create(MockedServerApiService service,
                                  String carId) {
        return new MockedServerApiServiceLambda10(service, carId);
    }

    @Override
    public Object call() throws Exception {
        // Waits on the calling thread for the first item.
        return service.carLocations(carId).blockingFirst();
    }
}

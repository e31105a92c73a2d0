/*
 * Defers an editCar request for a captured numeric car id and returns the first value emitted.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda12 implements Callable {

    private final MockedServerApiService service;
    private final long carId;

    private MockedServerApiServiceLambda12(MockedServerApiService service, long carId) {
        this.service = service;
        this.carId = carId;
    }

    public static Callable create(MockedServerApiService service,
                                  long carId) {
        return new MockedServerApiServiceLambda12(service, carId);
    }

    @Override
    public Object call() throws Exception {
        // The car id is the middle argument; the first and last are passed as null, so only the id
        // and the service vary per instance.
        return service.editCar(null, carId, null).blockingFirst();
    }
}

/*
 * Defers a getRenterPaymentCard lookup on a captured service and yields the first value emitted.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda32 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda32(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda32(service);
    }

    @Override
    public Object call() throws Exception {
        // Called with null; the thread waits for the lookup's first item.
        return service.getRenterPaymentCard(null).blockingFirst();
    }
}

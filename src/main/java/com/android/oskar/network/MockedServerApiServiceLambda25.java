/*
 * Defers a setOwnerBankAccount request on a captured service and returns its first emitted value
 * from call.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda25 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda25(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda25(service);
    }

    @Override
    public Object call() throws Exception {
        // Both arguments are null; the thread waits for the first item.
        return service.setOwnerBankAccount(null, null).blockingFirst();
    }
}

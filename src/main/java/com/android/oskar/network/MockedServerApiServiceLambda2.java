/*
 * Defers an owner registration: create stores the service and the OwnerRegistrationBody, and call
 * sends that body through registerOwner and returns the first emitted value.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda2 implements Callable {

    private final MockedServerApiService service;
    private final OwnerRegistrationBody body;

    private MockedServerApiServiceLambda2(MockedServerApiService service,
                                          OwnerRegistrationBody body) {
        this.service = service;
        this.body = body;
    }

    public static Callable create(MockedServerApiService service,
                                  OwnerRegistrationBody body) {
        return new MockedServerApiServiceLambda2(service, body);
    }

    @Override
    public Object call() throws Exception {
        // The body is passed exactly as captured at create time; the thread waits for the first
        // item.
        return service.registerOwner(body).blockingFirst();
    }
}

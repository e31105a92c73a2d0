/*
 * Defers one registerRenter request behind a Callable: create stores the service and body, and
 * call later runs the request and returns its first emitted value as an Object.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda1 implements Callable {

    private final MockedServerApiService service;
    private final RenterRegistrationBody body;

    private MockedServerApiServiceLambda1(MockedServerApiService service,
                                          RenterRegistrationBody body) {
        this.service = service;
        this.body = body;
    }

    public static Callable create(MockedServerApiService service,
                                  RenterRegistrationBody body) {
        return new MockedServerApiServiceLambda1(service, body);
    }

    @Override
    public Object call() throws Exception {
        // The request is only issued here, and the calling thread waits for the first item.
        return service.registerRenter(body).blockingFirst();
    }
}

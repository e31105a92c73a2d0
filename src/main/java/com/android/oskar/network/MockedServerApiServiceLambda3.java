/*
 * Defers a login: create stores the service and a LoginBody, and call passes that body to
 * loginUser and returns the first emitted value.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda3 implements Callable {

    private final MockedServerApiService service;
    private final LoginBody body;

    private MockedServerApiServiceLambda3(MockedServerApiService service, LoginBody body) {
        this.service = service;
        this.body = body;
    }

    public static Callable create(MockedServerApiService service,
                                  LoginBody body) {
        return new MockedServerApiServiceLambda3(service, body);
    }

    @Override
    public Object call() throws Exception {
        // Blocks the calling thread until the login's first item arrives.
        return service.loginUser(body).blockingFirst();
    }
}

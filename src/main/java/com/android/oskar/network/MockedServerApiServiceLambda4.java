/*
 * Defers a profile update: create stores the service and an UpdateProfileBody, and call sends that
 * body through updateProfile and returns the first emitted value.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda4 implements Callable {

    private final MockedServerApiService service;
    private final UpdateProfileBody body;

    private MockedServerApiServiceLambda4(MockedServerApiService service, UpdateProfileBody body) {
        this.service = service;
        this.body = body;
    }

    public static Callable create(MockedServerApiService service, UpdateProfileBody body) {
        return new MockedServerApiServiceLambda4(service, body);
    }

    @Override
    public Object call() throws Exception {
        // The first argument is null; only the body comes from the caller.
        return service.updateProfile(null, body).blockingFirst();
    }
}

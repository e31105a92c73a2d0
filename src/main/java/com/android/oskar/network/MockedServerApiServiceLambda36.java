/*
 * Defers a getCarFeedbacks lookup on a captured service, yielding the first value it emits.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda36 implements Callable {

    private final MockedServerApiService service;

    private MockedServerApiServiceLambda36(MockedServerApiService service) {
        this.service = service;
    }

    public static Callable create(MockedServerApiService service) {
        return new MockedServerApiServiceLambda36(service);
    }

    @Override
    public Object call() throws Exception {
        // The only argument is zero; call blocks until the first item.
        return service.getCarFeedbacks(0).blockingFirst();
    }
}

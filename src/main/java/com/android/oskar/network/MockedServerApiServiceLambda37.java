/*
 * Defers a getStripeLoginLink request through one shared Callable, since nothing is captured.
 */
package com.android.oskar.network;

import java.util.concurrent.Callable;

final class MockedServerApiServiceLambda37 implements Callable {

    /**
     * create always returns this single instance.
     */
    private static final MockedServerApiServiceLambda37 instance = new MockedServerApiServiceLambda37();

    private MockedServerApiServiceLambda37() {
    }

    public static Callable create() {
        return instance;
    }

    @Override
    public Object call() throws Exception {
        // A new MockedServerApiService is built on every call.
        return new MockedServerApiService().getStripeLoginLink(null).blockingFirst();
    }
}

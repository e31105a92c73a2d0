/*
 * Returns data() from a ResponseWrapper. The factory always returns the same instance because it
 * has no state.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda19 implements Function {
    private static final ServerApiClientLambda19 instance = new ServerApiClientLambda19();

    private ServerApiClientLambda19() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // A non-ResponseWrapper throws ClassCastException, and null throws NullPointerException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

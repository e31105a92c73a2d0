/*
 * Returns the data() of a ResponseWrapper. Since nothing is stored, the factory always returns the
 * same instance.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda113 implements Function {
    private static final ServerApiClientLambda113 instance = new ServerApiClientLambda113();

    private ServerApiClientLambda113() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Null input throws NullPointerException, and a wrong type throws ClassCastException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

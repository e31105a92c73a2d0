/*
 * Unwraps a ResponseWrapper and returns its data(). One stateless instance is shared through the
 * factory.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda14 implements Function {
    private static final ServerApiClientLambda14 instance = new ServerApiClientLambda14();

    private ServerApiClientLambda14() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Wrong types throw ClassCastException, and null throws NullPointerException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

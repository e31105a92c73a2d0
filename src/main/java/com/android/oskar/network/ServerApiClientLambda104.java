/*
 * Unwraps a ResponseWrapper by returning data(). The instance holds no fields, so the factory
 * always hands out the same object.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda104 implements Function {
    private static final ServerApiClientLambda104 instance = new ServerApiClientLambda104();

    private ServerApiClientLambda104() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Wrong input types throw ClassCastException, and null throws NullPointerException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

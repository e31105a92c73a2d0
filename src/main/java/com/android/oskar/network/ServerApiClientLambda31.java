/*
 * Returns data() from a ResponseWrapper. One stateless instance is shared through the factory.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda31 implements Function {
    private static final ServerApiClientLambda31 instance = new ServerApiClientLambda31();

    private ServerApiClientLambda31() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // A wrong type throws ClassCastException, and null throws NullPointerException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

/*
 * Returns the data() of a ResponseWrapper. One stateless instance is shared through the factory.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda24 implements Function {
    private static final ServerApiClientLambda24 instance = new ServerApiClientLambda24();

    private ServerApiClientLambda24() {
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

/*
 * Takes a ResponseWrapper and returns its data(). One shared instance is enough because nothing is
 * stored between calls.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda101 implements Function {
    private static final ServerApiClientLambda101 instance = new ServerApiClientLambda101();

    private ServerApiClientLambda101() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Null input throws NullPointerException, and a different type throws ClassCastException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

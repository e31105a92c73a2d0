/*
 * Unwraps a ResponseWrapper by returning data(). The factory always hands out one shared instance,
 * since the function has no fields.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda28 implements Function {
    private static final ServerApiClientLambda28 instance = new ServerApiClientLambda28();

    private ServerApiClientLambda28() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Null input throws NullPointerException, and other types throw ClassCastException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

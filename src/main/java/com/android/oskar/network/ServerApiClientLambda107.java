/*
 * Returns the data() held by a ResponseWrapper. The factory reuses one stateless instance for
 * every call.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda107 implements Function {
    private static final ServerApiClientLambda107 instance = new ServerApiClientLambda107();

    private ServerApiClientLambda107() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Null input gives NullPointerException, and a non-ResponseWrapper gives
        // ClassCastException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

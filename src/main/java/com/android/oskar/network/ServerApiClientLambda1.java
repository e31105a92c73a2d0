/*
 * Returns the data() of a ResponseWrapper. It keeps no state, so one shared instance serves every
 * caller.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda1 implements Function {
    private static final ServerApiClientLambda1 instance = new ServerApiClientLambda1();

    private ServerApiClientLambda1() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Input that is not a ResponseWrapper throws ClassCastException, and a null input throws
        // NullPointerException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

/*
 * Converts a TripResponse with ResponseMapper.map and returns the mapper's result. One stateless
 * instance is shared by all callers.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda111 implements Function {
    private static final ServerApiClientLambda111 instance = new ServerApiClientLambda111();

    private ServerApiClientLambda111() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Input of another type throws ClassCastException before ResponseMapper is called.
        return ResponseMapper.map((TripResponse) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

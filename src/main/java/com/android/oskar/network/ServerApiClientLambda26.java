/*
 * Converts a CarLocationResponse with ResponseMapper.map and returns the result. A single
 * stateless instance is shared by every caller.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda26 implements Function {
    private static final ServerApiClientLambda26 instance = new ServerApiClientLambda26();

    private ServerApiClientLambda26() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Any other input type throws ClassCastException before ResponseMapper is called.
        return ResponseMapper.map((CarLocationResponse) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

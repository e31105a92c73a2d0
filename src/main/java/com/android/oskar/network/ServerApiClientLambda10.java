/*
 * Converts a RegistrationResponse with ResponseMapper.map and returns what the mapper returns. It
 * uses one stateless instance shared by all callers.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda10 implements Function {
    private static final ServerApiClientLambda10 instance = new ServerApiClientLambda10();

    private ServerApiClientLambda10() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // A value of any other type fails here with ClassCastException before the mapper runs.
        return ResponseMapper.map((RegistrationResponse) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

/*
 * Maps a RegistrationResponse through ResponseMapper.map. A single stateless instance is reused
 * for all callers.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda2 implements Function {
    private static final ServerApiClientLambda2 instance = new ServerApiClientLambda2();

    private ServerApiClientLambda2() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // A value of another type throws ClassCastException before ResponseMapper runs.
        return ResponseMapper.map((RegistrationResponse) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

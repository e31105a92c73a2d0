/*
 * Maps a TripResponse through ResponseMapper.map. A single shared instance is used because the
 * function keeps no state.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda114 implements Function {
    private static final ServerApiClientLambda114 instance = new ServerApiClientLambda114();

    private ServerApiClientLambda114() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // A value that is not a TripResponse fails with ClassCastException before any mapping
        // happens.
        return ResponseMapper.map((TripResponse) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

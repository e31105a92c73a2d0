/*
 * Converts an InsuranceInfoResponse with ResponseMapper.map and returns the mapper's output. One
 * shared stateless instance serves all calls.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda20 implements Function {
    private static final ServerApiClientLambda20 instance = new ServerApiClientLambda20();

    private ServerApiClientLambda20() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Any other input type fails with ClassCastException before mapping.
        return ResponseMapper.map((InsuranceInfoResponse) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

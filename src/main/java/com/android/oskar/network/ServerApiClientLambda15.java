/*
 * Converts a DriverLicenseResponse with ResponseMapper.map and returns the result. One stateless
 * instance is shared by every caller.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda15 implements Function {
    private static final ServerApiClientLambda15 instance = new ServerApiClientLambda15();

    private ServerApiClientLambda15() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Any other input type throws ClassCastException before the mapper is reached.
        return ResponseMapper.map((DriverLicenseResponse) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

/*
 * Extracts data() from a ResponseWrapper. A single shared instance suffices because the function
 * has no fields.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda110 implements Function {
    private static final ServerApiClientLambda110 instance = new ServerApiClientLambda110();

    private ServerApiClientLambda110() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Anything other than a ResponseWrapper throws ClassCastException, and null throws
        // NullPointerException.
        return ((ResponseWrapper) obj).data();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

/*
 * Casts each stream item to ResponseWrapper and returns its data(); the function keeps no state,
 * so create() shares one INSTANCE.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda80 implements Function<Object, Object> {
    private static final ServerApiClientLambda80 INSTANCE = new ServerApiClientLambda80();

    private ServerApiClientLambda80() {}

    public static Function<Object, Object> create() {
        return INSTANCE;
    }

    @Override public Object apply(Object t) {
        // An item of any other type throws ClassCastException here.
        return ((ResponseWrapper)t).data();
    }
}

/*
 * Casts each stream item to ResponseWrapper and returns its data(); the function keeps no state,
 * so create() shares one INSTANCE.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda78 implements Function<Object, Object> {
    private static final ServerApiClientLambda78 INSTANCE = new ServerApiClientLambda78();

    private ServerApiClientLambda78() {}

    public static Function<Object, Object> create() {
        return INSTANCE;
    }

    @Override public Object apply(Object t) {
        // An item of any other type throws ClassCastException here.
        return ((ResponseWrapper)t).data();
    }
}

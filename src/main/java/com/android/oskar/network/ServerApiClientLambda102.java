/*
 * Returns the first element of a String array. A single stateless instance is reused for every
 * caller.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda102 implements Function {
    private static final ServerApiClientLambda102 instance = new ServerApiClientLambda102();

    private ServerApiClientLambda102() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // An empty array throws ArrayIndexOutOfBoundsException. Later elements are ignored, so
        // {"a","b"} gives "a".
        return ((String[]) obj)[0];
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

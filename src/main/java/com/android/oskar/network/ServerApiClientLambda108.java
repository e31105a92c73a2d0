/*
 * Selects the first String from an array. One stateless instance is shared through the factory.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda108 implements Function {
    private static final ServerApiClientLambda108 instance = new ServerApiClientLambda108();

    private ServerApiClientLambda108() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // An empty array raises ArrayIndexOutOfBoundsException. With {"only"} the result is
        // "only".
        return ((String[]) obj)[0];
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

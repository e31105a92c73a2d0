/*
 * Gives back element zero of a String array. The factory returns one shared instance because the
 * function keeps no state.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda105 implements Function {
    private static final ServerApiClientLambda105 instance = new ServerApiClientLambda105();

    private ServerApiClientLambda105() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // A zero-length array throws ArrayIndexOutOfBoundsException. For {"x","y","z"} the result
        // is "x".
        return ((String[]) obj)[0];
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

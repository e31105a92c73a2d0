/*
 * Ignores its input and emits a fresh Object instead. Downstream code learns only that a value
 * arrived.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda17 implements Function {
    private static final ServerApiClientLambda17 instance = new ServerApiClientLambda17();

    private ServerApiClientLambda17() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // Because the argument is never read, a null or any other value is accepted.
        return new Object();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

/*
 * Replaces each incoming value with a newly made Object. Downstream code therefore gets one signal
 * per emission but none of the input's content.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda12 implements Function {
    private static final ServerApiClientLambda12 instance = new ServerApiClientLambda12();

    private ServerApiClientLambda12() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // The argument is never read, so it may be null or of any type.
        return new Object();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

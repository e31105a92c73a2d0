/*
 * Discards whatever value arrives and returns a newly created Object each time. The output carries
 * no data from the input.
 */
package com.android.oskar.network;

import io.reactivex.functions.Function;

final class ServerApiClientLambda22 implements Function {
    private static final ServerApiClientLambda22 instance = new ServerApiClientLambda22();

    private ServerApiClientLambda22() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // The argument is never read, so its type and nullness do not matter.
        return new Object();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

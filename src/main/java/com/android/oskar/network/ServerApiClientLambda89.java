/*
 * Bridges RxJava error callbacks to a NetworkErrorHandler: accept passes every Throwable straight
 * to handler.onError without filtering it.
 */
package com.android.oskar.network;

import io.reactivex.functions.Consumer;

final class ServerApiClientLambda89 implements Consumer<Throwable> {
    private final NetworkErrorHandler handler;

    private ServerApiClientLambda89(NetworkErrorHandler h) {
        handler = h;
    }

    /**
     * Each call builds a new instance bound to the handler given.
     */
    public static Consumer<Throwable> create(NetworkErrorHandler h) {
        return new ServerApiClientLambda89(h);
    }

    @Override public void accept(Throwable e) throws Exception {
        handler.onError(e);
    }
}

/*
 * Forwards each consumed Throwable to the NetworkErrorHandler fixed at construction. Each factory
 * call creates a separate instance bound to that handler.
 */
package com.android.oskar.network;

import io.reactivex.functions.Consumer;

final class ServerApiClientLambda16 implements Consumer {
    private final NetworkErrorHandler handler;

    private ServerApiClientLambda16(NetworkErrorHandler networkErrorHandler) {
        this.handler = networkErrorHandler;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // The cast requires a Throwable; otherwise ClassCastException is thrown and onError is
        // never called.
        this.handler.onError((Throwable) obj);
    }

    public static Consumer lambdaFactory$(NetworkErrorHandler networkErrorHandler) {
        return new ServerApiClientLambda16(networkErrorHandler);
    }
}

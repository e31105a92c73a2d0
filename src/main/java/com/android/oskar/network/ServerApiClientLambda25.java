/*
 * Turns an Iterable into an RxJava Flowable that emits the Iterable's elements in iteration order.
 * One stateless instance is shared by all callers.
 */
package com.android.oskar.network;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

final class ServerApiClientLambda25 implements Function {
    private static final ServerApiClientLambda25 instance = new ServerApiClientLambda25();

    private ServerApiClientLambda25() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // An empty Iterable gives a Flowable that completes without emitting anything. A
        // non-Iterable throws ClassCastException.
        return Flowable.fromIterable((Iterable) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

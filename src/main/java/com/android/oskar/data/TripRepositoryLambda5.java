/*
 * Consumer that accepts any value, including null, and ignores it. Every lambdaFactory$ call
 * returns the same shared instance.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda5 implements Consumer {
    private static final TripRepositoryLambda5 instance = new TripRepositoryLambda5();

    private TripRepositoryLambda5() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        // ignore
    }
}

/*
 * Consumer that accepts any value, including null, and does nothing with it. lambdaFactory$ always
 * returns the same shared instance.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda31 implements Consumer {
    private static final TripRepositoryLambda31 instance = new TripRepositoryLambda31();

    private TripRepositoryLambda31() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        // ignore
    }
}

/*
 * Consumer that logs each received Throwable at error level through Timber. One shared instance is
 * returned for every lambdaFactory$ call.
 */
package com.android.oskar.data;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda32 implements Consumer {
    private static final TripRepositoryLambda32 instance = new TripRepositoryLambda32();

    private TripRepositoryLambda32() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        Timber.e((Throwable) value);
    }
}

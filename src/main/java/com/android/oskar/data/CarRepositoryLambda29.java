/*
 * Consumer with no state that sends every throwable it gets to Timber's error log.
 */
package com.android.oskar.data;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda29 implements Consumer {
    /**
     * create always returns this one instance rather than a new object.
     */
    private static final CarRepositoryLambda29 instance = new CarRepositoryLambda29();

    private CarRepositoryLambda29() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        Timber.e((Throwable) obj);
    }
}

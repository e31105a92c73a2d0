/*
 * Shared, stateless consumer that logs each received throwable at error level through Timber.
 */
package com.android.oskar.data;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda27 implements Consumer {
    /**
     * A single instance is reused for every create call.
     */
    private static final CarRepositoryLambda27 instance = new CarRepositoryLambda27();

    private CarRepositoryLambda27() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        Timber.e((Throwable) obj);
    }
}

/*
 * RxJava Consumer that logs each received Throwable at error level through Timber.
 */
package com.android.oskar.data;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda57 implements Consumer {
    /**
     * It holds no state, so create hands out this one shared instance.
     */
    private static final CarRepositoryLambda57 instance = new CarRepositoryLambda57();

    private CarRepositoryLambda57() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        Timber.e((Throwable) obj);
    }
}

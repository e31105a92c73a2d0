/*
 * Shared, stateless RxJava error consumer that logs each failure through Timber at error level.
 */
package com.android.oskar.data;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda6 implements Consumer {
    /**
     * One instance serves every caller because the consumer holds no state.
     */
    private static final TripRepositoryLambda6 instance = new TripRepositoryLambda6();

    private TripRepositoryLambda6() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        Timber.e((Throwable) obj);
    }
}

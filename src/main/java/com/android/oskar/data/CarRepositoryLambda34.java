/*
 * Error handler that logs an UndeliverableException caused by a ConnectionException and rethrows
 * every other throwable wrapped in an IllegalArgumentException.
 */
package com.android.oskar.data;

import com.android.oskar.error.ConnectionException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class CarRepositoryLambda34 implements Consumer {
    private static final CarRepositoryLambda34 instance = new CarRepositoryLambda34();

    private CarRepositoryLambda34() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;
        // Both conditions must hold: a bare ConnectionException, or an UndeliverableException with
        // another cause, takes the throwing branch.
        if (!(throwable instanceof UndeliverableException && throwable.getCause() instanceof ConnectionException)) {
            throw new IllegalArgumentException(throwable);
        } else {
            Timber.e(throwable);
        }
    }
}

/*
 * Consumer that sends each error it receives to the captured CurrentUserRepository's
 * handleUnauthorized. The value must be a Throwable, or the cast throws.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda33 implements Consumer {
    private final CurrentUserRepository arg$1;

    private TripRepositoryLambda33(CurrentUserRepository currentUserRepository) {
        this.arg$1 = currentUserRepository;
    }

    /**
     * Each call builds a separate instance bound to the given repository.
     */
    public static Consumer lambdaFactory$(CurrentUserRepository currentUserRepository) {
        return new TripRepositoryLambda33(currentUserRepository);
    }

    @Override
    public void accept(Object value) {
        this.arg$1.handleUnauthorized((Throwable) value);
    }
}

/*
 * Consumer that passes each Throwable it receives to the captured CurrentUserRepository's
 * handleUnauthorized. A non-Throwable value fails the cast.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda23 implements Consumer {
    private final CurrentUserRepository arg$1;

    private TripRepositoryLambda23(CurrentUserRepository currentUserRepository) {
        this.arg$1 = currentUserRepository;
    }

    /**
     * Each call creates a separate instance holding its own reference to the repository.
     */
    public static Consumer lambdaFactory$(CurrentUserRepository currentUserRepository) {
        return new TripRepositoryLambda23(currentUserRepository);
    }

    @Override
    public void accept(Object value) {
        this.arg$1.handleUnauthorized((Throwable) value);
    }
}

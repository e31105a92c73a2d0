/*
 * RxJava error consumer that passes each failure to the unauthorized handler of the user
 * repository captured at creation.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class TripRepositoryLambda53 implements Consumer {
    private final CurrentUserRepository currentUserRepository;

    private TripRepositoryLambda53(CurrentUserRepository currentUserRepository) {
        this.currentUserRepository = currentUserRepository;
    }

    public static Consumer create(CurrentUserRepository currentUserRepository) {
        return new TripRepositoryLambda53(currentUserRepository);
    }

    @Override
    public void accept(Object obj) {
        // The Throwable cast assumes use as an error callback, where RxJava hands over only
        // Throwables.
        this.currentUserRepository.handleUnauthorized((Throwable) obj);
    }
}

/*
 * Consumer that delivers each throwable it receives to handleUnauthorized on the captured
 * CurrentUserRepository.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda25 implements Consumer {
    private final CurrentUserRepository userRepository;

    private CarRepositoryLambda25(CurrentUserRepository currentUserRepository) {
        this.userRepository = currentUserRepository;
    }

    public static Consumer create(CurrentUserRepository currentUserRepository) {
        return new CarRepositoryLambda25(currentUserRepository);
    }

    @Override
    public void accept(Object obj) {
        // Only Throwable input is valid here; any other value fails the cast and never reaches the
        // repository.
        this.userRepository.handleUnauthorized((Throwable) obj);
    }
}

/*
 * Consumer that hands every throwable it receives to CurrentUserRepository.handleUnauthorized and
 * does nothing else with it.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda17 implements Consumer {
    private final CurrentUserRepository userRepository;

    private CarRepositoryLambda17(CurrentUserRepository currentUserRepository) {
        this.userRepository = currentUserRepository;
    }

    public static Consumer create(CurrentUserRepository currentUserRepository) {
        return new CarRepositoryLambda17(currentUserRepository);
    }

    @Override
    public void accept(Object obj) {
        // The received object is cast to Throwable, so this consumer only fits error-side hooks
        // such as doOnError.
        this.userRepository.handleUnauthorized((Throwable) obj);
    }
}

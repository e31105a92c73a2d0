/*
 * Consumer that passes any received error on to the current user repository's handleUnauthorized
 * method.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda23 implements Consumer {
    private final CurrentUserRepository userRepository;

    private CarRepositoryLambda23(CurrentUserRepository currentUserRepository) {
        this.userRepository = currentUserRepository;
    }

    public static Consumer create(CurrentUserRepository currentUserRepository) {
        return new CarRepositoryLambda23(currentUserRepository);
    }

    @Override
    public void accept(Object obj) {
        // The cast requires a Throwable, so this belongs on the error path of a stream, not on its
        // item path.
        this.userRepository.handleUnauthorized((Throwable) obj);
    }
}

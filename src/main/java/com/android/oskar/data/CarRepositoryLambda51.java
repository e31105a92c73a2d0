/*
 * RxJava Consumer that passes each emitted error to handleUnauthorized on the captured
 * CurrentUserRepository.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CarRepositoryLambda51 implements Consumer {
    private final CurrentUserRepository currentUserRepository;

    private CarRepositoryLambda51(CurrentUserRepository currentUserRepository) {
        this.currentUserRepository = currentUserRepository;
    }

    public static Consumer create(CurrentUserRepository currentUserRepository) {
        return new CarRepositoryLambda51(currentUserRepository);
    }

    @Override
    public void accept(Object obj) {
        // The cast assumes the stream delivers a Throwable, and any other object throws
        // ClassCastException here.
        this.currentUserRepository.handleUnauthorized((Throwable) obj);
    }
}

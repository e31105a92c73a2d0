/*
 * Error Consumer holding one CurrentUserRepository. Its accept method passes each Throwable on to
 * that repository's handleUnauthorized and nothing more.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CurrentUserRepositoryLambda6 implements Consumer<Throwable> {
    private final CurrentUserRepository repository;

    private CurrentUserRepositoryLambda6(CurrentUserRepository repository) {
        this.repository = repository;
    }

    public static Consumer<Throwable> create(CurrentUserRepository repository) {
        return new CurrentUserRepositoryLambda6(repository);
    };
    @Override
    public void accept(Throwable t) {
        repository.handleUnauthorized(t);
    };
}

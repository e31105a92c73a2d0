/*
 * Delivers every Throwable it receives to the bound repository's handleUnauthorized, unchanged.
 * The repository is supplied once through the static create factory and cannot change afterwards.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CurrentUserRepositoryLambda4 implements Consumer<Throwable> {
    private final CurrentUserRepository repository;

    private CurrentUserRepositoryLambda4(CurrentUserRepository repository) {
        this.repository = repository;
    }

    public static Consumer<Throwable> create(CurrentUserRepository repository) {
        return new CurrentUserRepositoryLambda4(repository);
    };
    @Override
    public void accept(Throwable t) {
        repository.handleUnauthorized(t);
    };
}

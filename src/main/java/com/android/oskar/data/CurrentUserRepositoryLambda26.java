/*
 * Forwards each Throwable it receives, unchanged, to handleUnauthorized on the repository given to
 * create. The constructor is private, so create is the only way to build one.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CurrentUserRepositoryLambda26 implements Consumer<Throwable> {
    private final CurrentUserRepository repository;

    private CurrentUserRepositoryLambda26(CurrentUserRepository repository) {
        this.repository = repository;
    }

    public static Consumer<Throwable> create(CurrentUserRepository repository) {
        return new CurrentUserRepositoryLambda26(repository);
    };
    @Override
    public void accept(Throwable t) {
        repository.handleUnauthorized(t);
    };
}

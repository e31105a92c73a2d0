/*
 * RxJava Consumer of Throwable that hands each error to handleUnauthorized on the repository fixed
 * at creation. That repository reference is final and is set only through create.
 */
package com.android.oskar.data;

import io.reactivex.functions.Consumer;

final class CurrentUserRepositoryLambda35 implements Consumer<Throwable> {
    private final CurrentUserRepository repository;

    private CurrentUserRepositoryLambda35(CurrentUserRepository repository) {
        this.repository = repository;
    }

    public static Consumer<Throwable> create(CurrentUserRepository repository) {
        return new CurrentUserRepositoryLambda35(repository);
    };
    @Override
    public void accept(Throwable t) {
        repository.handleUnauthorized(t);
    };
}

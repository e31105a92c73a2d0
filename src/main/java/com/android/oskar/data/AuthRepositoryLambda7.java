/*
 * Wraps an AuthRepository in a Callable, so that the registration driver license is read through
 * getRegistrationDriverLicenseDirectly only when call() runs, not when create is called.
 */
package com.android.oskar.data;

import java.util.concurrent.Callable;

final class AuthRepositoryLambda7 implements Callable {
    private final AuthRepository repository;

    private AuthRepositoryLambda7(AuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object call() {
        return repository.getRegistrationDriverLicenseDirectly();
    }

    public static Callable create(AuthRepository repository) {
        return new AuthRepositoryLambda7(repository);
    }
}

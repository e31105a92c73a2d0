/*
 * Dagger factory that builds a new AuthViewModel on each call, taking an AuthRepository from the
 * injected provider for each one.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModelFactory implements Factory {
    private final Provider<AuthRepository> repositoryProvider;

    public AuthViewModelFactory(final Provider<AuthRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The untyped Factory entry point delegates to newViewModel, so both paths return a new
        // instance on every call.
        return newViewModel();
    }

    public AuthViewModel newViewModel() {
        // The provider is queried on each call, so whether repositories are shared depends on the
        // provider's scope.
        return new AuthViewModel(repositoryProvider.get());
    }

    public static Factory<AuthViewModel> create(final Provider<AuthRepository> repositoryProvider) {
        return new AuthViewModelFactory(repositoryProvider);
    }

}

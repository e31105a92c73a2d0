/*
 * Dagger factory that produces BankAccountViewModel instances backed by a CurrentUserRepository
 * from the injected provider. Each call to get() or newViewModel() returns a new view model.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountViewModelFactory implements Factory {

    private final Provider<CurrentUserRepository> repositoryProvider;

    public BankAccountViewModelFactory(final Provider<CurrentUserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Delegating keeps the raw Factory interface and the typed newViewModel path identical.
        return newViewModel();
    }

    public BankAccountViewModel newViewModel() {
        // The repository is fetched on each call, and the provider's scope decides whether view
        // models share it.
        return new BankAccountViewModel(repositoryProvider.get());
    }

    public static Factory<BankAccountViewModel> create(
            final Provider<CurrentUserRepository> repositoryProvider) {
        return new BankAccountViewModelFactory(repositoryProvider);
    }
}

/*
 * Dagger factory that creates a new BookCarViewModel per request, giving each one a TripRepository
 * from the injected provider.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookCarViewModelFactory implements Factory {
    private final Provider<TripRepository> repositoryProvider;

    public BookCarViewModelFactory(final Provider<TripRepository> tripRepositoryProvider) {
        this.repositoryProvider = tripRepositoryProvider;
    }

    @Override
    public Object get() {
        // Untyped Factory entry point, which delegates so that it stays in step with newViewModel.
        return newViewModel();
    }

    public BookCarViewModel newViewModel() {
        // Provider.get() runs on every call, so whether the repository is shared follows the
        // provider's scope.
        return new BookCarViewModel(repositoryProvider.get());
    }

    public static Factory<BookCarViewModel> create(final Provider<TripRepository> tripRepositoryProvider) {
        return new BookCarViewModelFactory(tripRepositoryProvider);
    }
}

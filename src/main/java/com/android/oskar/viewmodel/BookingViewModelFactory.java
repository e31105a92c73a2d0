/*
 * Dagger factory that builds BookingViewModel instances on demand, each wired to a TripRepository
 * from the injected provider.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingViewModelFactory implements Factory {
    private final Provider<TripRepository> repositoryProvider;

    public BookingViewModelFactory(final Provider<TripRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The raw Factory.get() delegates to newViewModel, so every call yields a new view model.
        return newViewModel();
    }

    public BookingViewModel newViewModel() {
        // The repository is fetched on each call, and the provider's scope decides whether it is
        // shared.
        return new BookingViewModel(repositoryProvider.get());
    }

    public static Factory<BookingViewModel> create(final Provider<TripRepository> repositoryProvider) {
        return new BookingViewModelFactory(repositoryProvider);
    }
}

/*
 * Dagger factory that makes a new CarDetailsViewModel per request, injecting a CarRepository taken
 * from the provider.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarDetailsViewModelFactory implements Factory {

    private final Provider<CarRepository> repositoryProvider;

    public CarDetailsViewModelFactory(final Provider<CarRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Delegating means Factory.get() and newViewModel() build the view model the same way.
        return newViewModel();
    }

    public CarDetailsViewModel newViewModel() {
        // A repository is requested from the provider on each call, and whether it is shared
        // depends on the provider's scope.
        return new CarDetailsViewModel(repositoryProvider.get());
    }

    public static Factory<CarDetailsViewModel> create(final Provider<CarRepository> repositoryProvider) {
        return new CarDetailsViewModelFactory(repositoryProvider);
    }
}

/*
 * Dagger factory that creates CarAvailabilityViewModel objects from a CarRepository provider. Each
 * call to get() or newViewModel() returns a new instance rather than a cached one.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarAvailabilityViewModelFactory implements Factory {

    private final Provider<CarRepository> repositoryProvider;

    public CarAvailabilityViewModelFactory(final Provider<CarRepository> carRepositoryProvider) {
        this.repositoryProvider = carRepositoryProvider;
    }

    @Override
    public Object get() {
        // Delegating keeps the untyped Factory contract and the typed newViewModel path identical.
        return newViewModel();
    }

    public CarAvailabilityViewModel newViewModel() {
        // The CarRepository is taken from the provider on each call, so its lifetime follows the
        // provider's scope.
        return new CarAvailabilityViewModel(repositoryProvider.get());
    }

    public static Factory<CarAvailabilityViewModel> create(
            final Provider<CarRepository> carRepositoryProvider) {
        return new CarAvailabilityViewModelFactory(carRepositoryProvider);
    }
}

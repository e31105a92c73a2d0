/*
 * Dagger factory that builds a CarLocationsViewModel from a search repository and a car
 * repository. Both come from providers that are stored, not resolved, at construction. Each get()
 * call asks both providers again and returns a new view model, so whether the repositories are
 * shared depends on how the providers are scoped.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRepository;
import com.android.oskar.data.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarLocationsViewModelFactory implements Factory<CarLocationsViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  public CarLocationsViewModelFactory(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public CarLocationsViewModel get() {
    // The providers are read in the constructor's parameter order: the search repository first,
    // then the car repository.
    return new CarLocationsViewModel(
        searchRepositoryProvider.get(), carRepositoryProvider.get());
  }

  public static Factory<CarLocationsViewModel> create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider) {
    return new CarLocationsViewModelFactory(searchRepositoryProvider, carRepositoryProvider);
  }
}

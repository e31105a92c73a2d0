/*
 * Dagger factory for OwnCarViewModel that draws a CarRepository from a provider. The provider is
 * called on every get(), and each call returns a new view model.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OwnCarViewModelFactory implements Factory<OwnCarViewModel> {
  private final Provider<CarRepository> repositoryProvider;

  public OwnCarViewModelFactory(Provider<CarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OwnCarViewModel get() {
    // Any repository sharing comes from the provider's scope, not from this factory.
    return new OwnCarViewModel(repositoryProvider.get());
  }

  public static Factory<OwnCarViewModel> create(Provider<CarRepository> repositoryProvider) {
    return new OwnCarViewModelFactory(repositoryProvider);
  }
}

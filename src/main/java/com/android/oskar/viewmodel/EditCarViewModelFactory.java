/*
 * Dagger factory for EditCarViewModel that takes a CarRepository from a provider. The provider is
 * called on every get(), and each call returns a new view model.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCarViewModelFactory implements Factory<EditCarViewModel> {
  private final Provider<CarRepository> repositoryProvider;

  public EditCarViewModelFactory(Provider<CarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditCarViewModel get() {
    // Any repository sharing comes from the provider's scope, not from this factory.
    return new EditCarViewModel(repositoryProvider.get());
  }

  public static Factory<EditCarViewModel> create(Provider<CarRepository> repositoryProvider) {
    return new EditCarViewModelFactory(repositoryProvider);
  }
}

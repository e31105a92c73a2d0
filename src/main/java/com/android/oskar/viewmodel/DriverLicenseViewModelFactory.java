/*
 * Dagger factory for DriverLicenseViewModel, built over a CurrentUserRepository. The provider is
 * resolved anew on each get() call, and each call returns a fresh view model. Repository sharing
 * therefore depends on the provider's scope.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverLicenseViewModelFactory implements Factory<DriverLicenseViewModel> {
  private final Provider<CurrentUserRepository> repositoryProvider;

  public DriverLicenseViewModelFactory(Provider<CurrentUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DriverLicenseViewModel get() {
    // Each call constructs a new instance; nothing is cached here.
    return new DriverLicenseViewModel(repositoryProvider.get());
  }

  public static Factory<DriverLicenseViewModel> create(
      Provider<CurrentUserRepository> repositoryProvider) {
    return new DriverLicenseViewModelFactory(repositoryProvider);
  }
}

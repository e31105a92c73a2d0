/*
 * Dagger factory for InsuranceInfoViewModel over a CurrentUserRepository. The provider is
 * consulted on every get() call rather than once, and each call builds a new view model. Whether
 * the repository is shared depends on the provider's scope.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceInfoViewModelFactory implements Factory<InsuranceInfoViewModel> {
  private final Provider<CurrentUserRepository> repositoryProvider;

  public InsuranceInfoViewModelFactory(Provider<CurrentUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsuranceInfoViewModel get() {
    // Nothing is cached here, so each call returns a distinct instance.
    return new InsuranceInfoViewModel(repositoryProvider.get());
  }

  public static Factory<InsuranceInfoViewModel> create(
      Provider<CurrentUserRepository> repositoryProvider) {
    return new InsuranceInfoViewModelFactory(repositoryProvider);
  }
}

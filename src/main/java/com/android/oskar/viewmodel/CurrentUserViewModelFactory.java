/*
 * Dagger factory for CurrentUserViewModel. The repository provider is kept and queried only inside
 * get(), so every get() builds a new view model around whatever CurrentUserRepository the provider
 * returns at that moment.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserViewModelFactory implements Factory<CurrentUserViewModel> {
  private final Provider<CurrentUserRepository> repositoryProvider;

  public CurrentUserViewModelFactory(Provider<CurrentUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CurrentUserViewModel get() {
    // No instance is cached here; any reuse must come from the caller or the scope.
    return new CurrentUserViewModel(repositoryProvider.get());
  }

  public static Factory<CurrentUserViewModel> create(
      Provider<CurrentUserRepository> repositoryProvider) {
    return new CurrentUserViewModelFactory(repositoryProvider);
  }
}

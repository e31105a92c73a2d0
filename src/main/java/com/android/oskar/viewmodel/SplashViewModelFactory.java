/*
 * Dagger factory that builds a splash view model from a current-user repository provider.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<CurrentUserRepository> userRepository;

  public SplashViewModelFactory(Provider<CurrentUserRepository> userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public SplashViewModel get() {
    return createViewModel();
  }

  /**
   * Asks the provider for the repository on each call and always constructs a new view model;
   * sharing of the repository depends on the provider's binding.
   */
  public SplashViewModel createViewModel() {
    return new SplashViewModel(userRepository.get());
  }

  /**
   * Static entry point that only stores the provider.
   */
  public static Factory<SplashViewModel> create(Provider<CurrentUserRepository> userRepository) {
    return new SplashViewModelFactory(userRepository);
  }
}

/*
 * Dagger factory for the Record360 view model. It holds providers for the auth, car and
 * current-user repositories and resolves all three whenever a view model is built.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.AuthRepository;
import com.android.oskar.data.CarRepository;
import com.android.oskar.data.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Record360ViewModelFactory implements Factory<Record360ViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<CurrentUserRepository> userRepositoryProvider;

  public Record360ViewModelFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<CurrentUserRepository> userRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Record360ViewModel get() {
    return createViewModel();
  }

  /**
   * Each call asks every provider for an instance and constructs a new view model. The argument
   * order is auth, car, then current user, and it must match the view model's constructor.
   */
  public Record360ViewModel createViewModel() {
    return new Record360ViewModel(
        authRepositoryProvider.get(), carRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the three providers; none is asked for a value until get
   * or createViewModel runs.
   */
  public static Factory<Record360ViewModel> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<CurrentUserRepository> userRepositoryProvider) {
    return new Record360ViewModelFactory(
        authRepositoryProvider, carRepositoryProvider, userRepositoryProvider);
  }
}

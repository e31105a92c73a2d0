/*
 * Dagger factory that builds a PushViewModel from a CurrentUserRepository and a DeviceToken. Both
 * are supplied by providers that are stored unresolved at construction. Each get() queries both
 * providers again and returns a new view model, so whether either dependency is shared depends on
 * the providers' scopes.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CurrentUserRepository;
import com.android.oskar.network.DeviceToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushViewModelFactory implements Factory<PushViewModel> {
  private final Provider<CurrentUserRepository> repositoryProvider;

  private final Provider<DeviceToken> deviceTokenProvider;

  public PushViewModelFactory(
      Provider<CurrentUserRepository> repositoryProvider,
      Provider<DeviceToken> deviceTokenProvider) {
    this.repositoryProvider = repositoryProvider;
    this.deviceTokenProvider = deviceTokenProvider;
  }

  @Override
  public PushViewModel get() {
    // The repository provider is read before the device token provider, matching the constructor's
    // parameter order.
    return new PushViewModel(repositoryProvider.get(), deviceTokenProvider.get());
  }

  public static Factory<PushViewModel> create(
      Provider<CurrentUserRepository> repositoryProvider,
      Provider<DeviceToken> deviceTokenProvider) {
    return new PushViewModelFactory(repositoryProvider, deviceTokenProvider);
  }
}

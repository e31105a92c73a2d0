/*
 * Dagger members injector for InstanceIdService. Each call to injectMembers asks the provider for
 * a DeviceToken and writes it straight into the service's deviceToken field, so the provider
 * decides whether the service gets a shared or a fresh token.
 */
package com.android.oskar.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstanceIdService_MembersInjector implements MembersInjector<InstanceIdService> {
  private final Provider<DeviceToken> deviceTokenProvider;

  public InstanceIdService_MembersInjector(Provider<DeviceToken> deviceTokenProvider) {
    this.deviceTokenProvider = deviceTokenProvider;
  }

  public static MembersInjector<InstanceIdService> create(
      Provider<DeviceToken> deviceTokenProvider) {
    return new InstanceIdService_MembersInjector(deviceTokenProvider);
  }

  @Override
  public void injectMembers(InstanceIdService instance) {
    injectDeviceToken(instance, deviceTokenProvider.get());
  }

  /**
   * Static so callers can inject a token without building an injector, and the direct assignment
   * works only because InstanceIdService.deviceToken is visible from this package.
   */
  public static void injectDeviceToken(InstanceIdService instance, DeviceToken deviceToken) {
    instance.deviceToken = deviceToken;
  }
}

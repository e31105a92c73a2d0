/*
 * Dagger Factory for DeviceToken: get() delegates to NetworkModule.provideDeviceToken and rejects
 * a null result through Preconditions.checkNotNull. proxyProvideDeviceToken makes the same call
 * without the check. The factory stores only the module, never the token.
 */
package com.android.oskar.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDeviceTokenFactory implements Factory<DeviceToken> {
  private final NetworkModule module;

  public NetworkModule_ProvideDeviceTokenFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DeviceToken get() {
    return Preconditions.checkNotNull(
        module.provideDeviceToken(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceToken> create(NetworkModule module) {
    return new NetworkModule_ProvideDeviceTokenFactory(module);
  }

  /** Proxies {@link NetworkModule#provideDeviceToken()}. */
  public static DeviceToken proxyProvideDeviceToken(NetworkModule instance) {
    return instance.provideDeviceToken();
  }
}

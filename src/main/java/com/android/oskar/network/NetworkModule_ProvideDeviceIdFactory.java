/*
 * Dagger Factory that yields DeviceId by calling NetworkModule.provideDeviceId with a Context
 * taken from its provider on each get(). The result must not be null, or
 * Preconditions.checkNotNull throws with the message shown. proxyProvideDeviceId calls the same
 * module method directly, without that null check.
 */
package com.android.oskar.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDeviceIdFactory implements Factory<DeviceId> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideDeviceIdFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceId get() {
    return Preconditions.checkNotNull(
        module.provideDeviceId(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceId> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideDeviceIdFactory(module, contextProvider);
  }

  /** Proxies {@link NetworkModule#provideDeviceId(Context)}. */
  public static DeviceId proxyProvideDeviceId(NetworkModule instance, Context context) {
    return instance.provideDeviceId(context);
  }
}

/*
 * Dagger Factory for Record360ApiService that forwards every get() to
 * NetworkModule.provideRecord360ApiService and refuses a null result via
 * Preconditions.checkNotNull. create wraps a module in a new factory, and
 * proxyProvideRecord360ApiService calls the module method without the null check.
 */
package com.android.oskar.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRecord360ApiServiceFactory
    implements Factory<Record360ApiService> {
  private final NetworkModule module;

  public NetworkModule_ProvideRecord360ApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Record360ApiService get() {
    return Preconditions.checkNotNull(
        module.provideRecord360ApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Record360ApiService> create(NetworkModule module) {
    return new NetworkModule_ProvideRecord360ApiServiceFactory(module);
  }

  /** Proxies {@link NetworkModule#provideRecord360ApiService()}. */
  public static Record360ApiService proxyProvideRecord360ApiService(NetworkModule instance) {
    return instance.provideRecord360ApiService();
  }
}

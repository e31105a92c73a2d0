/*
 * Dagger Factory for VinApiService: each get() delegates to NetworkModule.provideVinService and
 * passes the result through Preconditions.checkNotNull, which throws on null. create builds a
 * factory around a module, and proxyProvideVinService calls the method directly, unchecked.
 */
package com.android.oskar.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideVinServiceFactory
    implements Factory<VinApiService> {
  private final NetworkModule module;

  public NetworkModule_ProvideVinServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public VinApiService get() {
    return Preconditions.checkNotNull(
        module.provideVinService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VinApiService> create(NetworkModule module) {
    return new NetworkModule_ProvideVinServiceFactory(module);
  }

  /** Proxies {@link NetworkModule#provideVinService()}. */
  public static VinApiService proxyProvideVinService(NetworkModule instance) {
    return instance.provideVinService();
  }
}

/*
 * Dagger Factory for ServerApiService: each get() asks NetworkModule.provideNetworkService again,
 * so whether the mock or the Retrofit service comes back follows that method. A null result fails
 * Preconditions.checkNotNull, and proxyProvideNetworkService skips that check.
 */
package com.android.oskar.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkServiceFactory
    implements Factory<ServerApiService> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ServerApiService get() {
    return Preconditions.checkNotNull(
        module.provideNetworkService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerApiService> create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkServiceFactory(module);
  }

  /** Proxies {@link NetworkModule#provideNetworkService()}. */
  public static ServerApiService proxyProvideNetworkService(NetworkModule instance) {
    return instance.provideNetworkService();
  }
}

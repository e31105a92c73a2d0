/*
 * Dagger Factory for S3ApiService: get() returns whatever NetworkModule.provideS3Service builds,
 * mock or real depending on MOCKS, after Preconditions.checkNotNull rejects null.
 * proxyProvideS3Service calls the module method with no check.
 */
package com.android.oskar.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideS3ServiceFactory implements Factory<S3ApiService> {
  private final NetworkModule module;

  public NetworkModule_ProvideS3ServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public S3ApiService get() {
    return Preconditions.checkNotNull(
        module.provideS3Service(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<S3ApiService> create(NetworkModule module) {
    return new NetworkModule_ProvideS3ServiceFactory(module);
  }

  /** Proxies {@link NetworkModule#provideS3Service()}. */
  public static S3ApiService proxyProvideS3Service(NetworkModule instance) {
    return instance.provideS3Service();
  }
}

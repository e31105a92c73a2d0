/*
 * Dagger factory that builds a new VinApiClient on every get() call, taking the service and the
 * error handler from their providers.
 */
package com.android.oskar.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VinApiClient_Factory implements Factory<VinApiClient> {
  private final Provider<VinApiService> serviceProvider;

  private final Provider<NetworkErrorHandler> handlerProvider;

  public VinApiClient_Factory(
      Provider<VinApiService> serviceProvider, Provider<NetworkErrorHandler> handlerProvider) {
    this.serviceProvider = serviceProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VinApiClient get() {
    // Both providers are read on every call, so any sharing of instances depends on the providers,
    // not on this factory.
    return new VinApiClient(serviceProvider.get(), handlerProvider.get());
  }

  public static Factory<VinApiClient> create(
      Provider<VinApiService> serviceProvider, Provider<NetworkErrorHandler> handlerProvider) {
    return new VinApiClient_Factory(serviceProvider, handlerProvider);
  }

  /** Proxies {@link VinApiClient#VinApiClient(VinApiService, NetworkErrorHandler)}. */
  public static VinApiClient newVinApiClient(VinApiService service, Object handler) {
    // handler is typed Object and cast here, so passing anything other than a NetworkErrorHandler
    // throws ClassCastException.
    return new VinApiClient(service, (NetworkErrorHandler) handler);
  }
}

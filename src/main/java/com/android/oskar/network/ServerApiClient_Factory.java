/*
 * Builds ServerApiClient objects for Dagger. The factory holds four providers, and on each get()
 * it asks every provider for a value and passes the four values to the constructor in a fixed
 * order: service, token, id, handler. create() wraps the four providers in a new factory, while
 * newServerApiClient skips the providers and builds a client directly from plain values.
 */
package com.android.oskar.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerApiClient_Factory implements Factory<ServerApiClient> {
  private final Provider<ServerApiService> apiServiceProvider;

  private final Provider<DeviceToken> deviceTokenProvider;

  private final Provider<DeviceId> deviceIdProvider;

  private final Provider<NetworkErrorHandler> handlerProvider;

  public ServerApiClient_Factory(
      Provider<ServerApiService> apiServiceProvider,
      Provider<DeviceToken> deviceTokenProvider,
      Provider<DeviceId> deviceIdProvider,
      Provider<NetworkErrorHandler> handlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.deviceTokenProvider = deviceTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ServerApiClient get() {
    // The providers are queried again on every call, so whether clients share their dependencies
    // depends on how each provider is scoped.
    return new ServerApiClient(
        apiServiceProvider.get(),
        deviceTokenProvider.get(),
        deviceIdProvider.get(),
        handlerProvider.get());
  }

  public static Factory<ServerApiClient> create(
      Provider<ServerApiService> apiServiceProvider,
      Provider<DeviceToken> deviceTokenProvider,
      Provider<DeviceId> deviceIdProvider,
      Provider<NetworkErrorHandler> handlerProvider) {
    return new ServerApiClient_Factory(
        apiServiceProvider, deviceTokenProvider, deviceIdProvider, handlerProvider);
  }

  public static ServerApiClient newServerApiClient(
      ServerApiService apiService,
      DeviceToken deviceToken,
      Object deviceId,
      Object handler) {
    // deviceId and handler arrive typed as Object and are cast here, so a value of the wrong type
    // throws ClassCastException.
    return new ServerApiClient(apiService, deviceToken, (DeviceId) deviceId, (NetworkErrorHandler) handler);
  }
}

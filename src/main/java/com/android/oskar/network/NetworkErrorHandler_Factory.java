/*
 * Supplies NetworkErrorHandler instances to Dagger, taking Gson from its provider on each get(),
 * so every call builds a fresh handler. newNetworkErrorHandler builds one directly from a Gson
 * already in hand.
 */
package com.android.oskar.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkErrorHandler_Factory implements Factory<NetworkErrorHandler> {
  private final Provider<Gson> gsonProvider;

  public NetworkErrorHandler_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkErrorHandler get() {
    return new NetworkErrorHandler(gsonProvider.get());
  }

  public static Factory<NetworkErrorHandler> create(Provider<Gson> gsonProvider) {
    return new NetworkErrorHandler_Factory(gsonProvider);
  }

  public static NetworkErrorHandler newNetworkErrorHandler(Gson gson) {
    return new NetworkErrorHandler(gson);
  }
}

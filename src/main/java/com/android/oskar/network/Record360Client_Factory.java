/*
 * Dagger factory for Record360Client: get builds a new client on every call from the providers'
 * current values, and the static methods build either the factory or a client directly.
 */
package com.android.oskar.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Record360Client_Factory implements Factory<Record360Client> {
  private final Provider<Record360ApiService> serviceProvider;
  private final Provider<Gson> gsonProvider;

  public Record360Client_Factory(Provider<Record360ApiService> serviceProvider, Provider<Gson> gsonProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Record360Client get() {
    return new Record360Client(serviceProvider.get(), gsonProvider.get());
  }

  public static Record360Client_Factory create(Provider<Record360ApiService> serviceProvider,
      Provider<Gson> gsonProvider) {
    return new Record360Client_Factory(serviceProvider, gsonProvider);
  }

  /**
   * Builds a client from dependencies the caller already holds, without going through providers.
   */
  public static Record360Client newRecord360Client(Record360ApiService service, Gson gson) {
    return new Record360Client(service, gson);
  }
}

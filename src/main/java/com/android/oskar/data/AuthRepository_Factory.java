/*
 * Builds AuthRepository instances for dependency injection. The constructor only stores seven
 * providers and resolves none of them. Each get() then pulls one value from every provider and
 * passes the seven values to the AuthRepository constructor. newAuthRepository offers the same
 * construction for callers that already hold the dependencies.
 */
package com.android.oskar.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.oskar.network.Record360Client;
import com.android.oskar.network.ServerApiClient;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ServerApiClient> clientProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Record360Client> record360ClientProvider;

  /**
   * Keeping providers rather than values lets each dependency be resolved at get() time instead of
   * when the factory is built.
   */
  public AuthRepository_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ServerApiClient> clientProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<Record360Client> record360ClientProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.clientProvider = clientProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.record360ClientProvider = record360ClientProvider;
  }

  /**
   * This factory caches nothing, so every call builds a new AuthRepository. Whether the
   * dependencies inside it are shared depends on what each provider returns.
   */
  @Override
  public AuthRepository get() {
    // The arguments follow the AuthRepository constructor's parameter order. Swapping two
    // providers of the same type here would still compile but would wire the wrong objects.
    return new AuthRepository(
        contextProvider.get(),
        gsonProvider.get(),
        preferencesProvider.get(),
        clientProvider.get(),
        carRepositoryProvider.get(),
        databaseProvider.get(),
        record360ClientProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, returned as the Factory interface.
   */
  public static Factory<AuthRepository> create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ServerApiClient> clientProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<Record360Client> record360ClientProvider) {
    return new AuthRepository_Factory(
        contextProvider,
        gsonProvider,
        preferencesProvider,
        clientProvider,
        carRepositoryProvider,
        databaseProvider,
        record360ClientProvider);
  }

  /**
   * Skips the providers entirely. The caller must supply already-built dependencies in constructor
   * order.
   */
  public static AuthRepository newAuthRepository(
      Context context,
      Gson gson,
      SharedPreferences sharedPreferences,
      ServerApiClient clnt,
      CarRepository carRepository,
      AppDatabase db,
      Record360Client record360Client) {
    return new AuthRepository(
        context, gson, sharedPreferences, clnt, carRepository, db, record360Client);
  }
}

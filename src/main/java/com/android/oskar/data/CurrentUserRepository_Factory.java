/*
 * Dagger factory for CurrentUserRepository that holds providers for the API client and the
 * database and resolves both whenever a repository is built. The instance get and the static
 * newCurrentUserRepository both call the same two-argument constructor, but only get goes through
 * the providers.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserRepository_Factory implements Factory<CurrentUserRepository> {
  private final Provider<ServerApiClient> apiClientProvider;

  private final Provider<AppDatabase> databaseProvider;

  public CurrentUserRepository_Factory(
      Provider<ServerApiClient> apiClientProvider, Provider<AppDatabase> databaseProvider) {
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Queries both providers again on every call and returns a new repository each time, because
   * nothing here caches the result.
   */
  @Override
  public CurrentUserRepository get() {
    return new CurrentUserRepository(apiClientProvider.get(), databaseProvider.get());
  }

  public static Factory<CurrentUserRepository> create(
      Provider<ServerApiClient> apiClientProvider, Provider<AppDatabase> databaseProvider) {
    return new CurrentUserRepository_Factory(apiClientProvider, databaseProvider);
  }

  /** Proxies to {@link CurrentUserRepository#CurrentUserRepository(ServerApiClient, AppDatabase)}. */
  public static CurrentUserRepository newCurrentUserRepository(
      ServerApiClient apiClient, AppDatabase database) {
    return new CurrentUserRepository(apiClient, database);
  }
}

/*
 * Dagger factory that builds a TripRepository from three providers: the database, the server API
 * client and the current user repository. The get method asks each provider again on every call
 * and makes a new repository each time. The static newTripRepository does the same from instances
 * that are already built. The constructor and create take the database first, the API client
 * second and the user repository third.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripRepository_Factory implements Factory<TripRepository> {
    private final Provider<ServerApiClient> apiClientProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<CurrentUserRepository> userRepositoryProvider;

    public TripRepository_Factory(Provider<AppDatabase> databaseProvider, Provider<ServerApiClient> apiClientProvider, Provider<CurrentUserRepository> userRepositoryProvider) {
        this.databaseProvider = databaseProvider;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public TripRepository get() {
        // The arguments are passed in the repository constructor's order, database, API client,
        // then user repository, so a change to that constructor must change this call too.
        return new TripRepository(this.databaseProvider.get(), this.apiClientProvider.get(), this.userRepositoryProvider.get());
    }

    public static Factory<TripRepository> create(Provider<AppDatabase> databaseProvider, Provider<ServerApiClient> apiClientProvider, Provider<CurrentUserRepository> userRepositoryProvider) {
        return new TripRepository_Factory(databaseProvider, apiClientProvider, userRepositoryProvider);
    }

    public static TripRepository newTripRepository(AppDatabase appDatabase, ServerApiClient serverApiClient, CurrentUserRepository currentUserRepository) {
        return new TripRepository(appDatabase, serverApiClient, currentUserRepository);
    }
}

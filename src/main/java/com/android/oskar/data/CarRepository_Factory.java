/*
 * Dagger factory that builds CarRepository from four injected providers. get asks every provider
 * for a value on each call, so whether the database, user repository and API clients are shared
 * depends on how those providers are scoped. create wraps the providers in a factory, while
 * newCarRepository builds a repository directly from dependencies that are already available.
 */
package com.android.oskar.data;

import com.android.oskar.network.S3ApiClient;
import com.android.oskar.network.ServerApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarRepository_Factory implements Factory<CarRepository> {
    private final Provider<ServerApiClient> apiClientProvider;
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<S3ApiClient> s3ClientProvider;

    /**
     * get passes the provided values on in this same order: database, current user repository, S3
     * client, server client.
     */
    public CarRepository_Factory(Provider<AppDatabase> databaseProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<S3ApiClient> s3ClientProvider, Provider<ServerApiClient> apiClientProvider) {
        this.databaseProvider = databaseProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.s3ClientProvider = s3ClientProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public CarRepository get() {
        // A new repository is constructed on every call, and nothing is cached in this factory.
        return new CarRepository(this.databaseProvider.get(), this.currentUserRepositoryProvider.get(), this.s3ClientProvider.get(), this.apiClientProvider.get());
    }

    public static Factory<CarRepository> create(Provider<AppDatabase> databaseProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<S3ApiClient> s3ClientProvider, Provider<ServerApiClient> apiClientProvider) {
        return new CarRepository_Factory(databaseProvider, currentUserRepositoryProvider, s3ClientProvider, apiClientProvider);
    }

    public static CarRepository newCarRepository(AppDatabase database, CurrentUserRepository currentUserRepository, S3ApiClient s3Client, ServerApiClient apiClient) {
        return new CarRepository(database, currentUserRepository, s3Client, apiClient);
    }
}

/*
 * Builds SearchRepository instances for Dagger from three providers: create stores the database,
 * server client and VIN client providers, and get resolves each provider and passes the results to
 * newSearchRepository, which calls the constructor directly.
 */
package com.android.oskar.data;

import com.android.oskar.network.ServerApiClient;
import com.android.oskar.network.VinApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<ServerApiClient> clientProvider;
    private final Provider<VinApiClient> vinClientProvider;

    public SearchRepository_Factory(Provider<AppDatabase> databaseProvider,
                                    Provider<ServerApiClient> clientProvider,
                                    Provider<VinApiClient> vinClientProvider) {
        this.databaseProvider = databaseProvider;
        this.clientProvider = clientProvider;
        this.vinClientProvider = vinClientProvider;
    }

    @Override
    public SearchRepository get() {
        return newSearchRepository(
                databaseProvider.get(),
                clientProvider.get(),
                vinClientProvider.get());
    }

    public static Factory<SearchRepository> create(Provider<AppDatabase> databaseProvider,
                                                   Provider<ServerApiClient> clientProvider,
                                                   Provider<VinApiClient> vinClientProvider) {
        return new SearchRepository_Factory(databaseProvider, clientProvider, vinClientProvider);
    }

    /**
     * Static entry point for callers that already hold the three dependencies and need no provider
     * indirection.
     */
    public static SearchRepository newSearchRepository(AppDatabase database,
                                                       ServerApiClient client, VinApiClient vinClient) {
        return new SearchRepository(database, client, vinClient);
    }
}

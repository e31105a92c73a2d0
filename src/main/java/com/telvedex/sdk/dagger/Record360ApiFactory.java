/*
 * Dagger factory for Record360Api that calls ApiModule.provideRecord360Api with a Gson and a
 * RealmManager from its providers. ApiModule keeps no cache, so each provide call opens Realm and
 * builds a new client. Only the first call on a fresh install stores a device id; later calls
 * reuse that id.
 */
package com.telvedex.sdk.dagger;

import com.google.gson.Gson;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.network.Record360Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Record360ApiFactory implements Factory {

    private final ApiModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<RealmManager> realmManagerProvider;

    public Record360ApiFactory(ApiModule module, Provider<Gson> gsonProvider, Provider<RealmManager> realmManagerProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.realmManagerProvider = realmManagerProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public Record360Api provide() {
        return Preconditions.checkNotNull(module.provideRecord360Api(gsonProvider.get(), realmManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Record360ApiFactory create(ApiModule module, Provider<Gson> gsonProvider, Provider<RealmManager> realmManagerProvider) {
        return new Record360ApiFactory(module, gsonProvider, realmManagerProvider);
    }

    /**
     * Static variant for callers that already hold the Gson and RealmManager and need no provider
     * lookups; it applies the same null check.
     */
    public static Record360Api provideRecord360Api(ApiModule instance, Gson gson, RealmManager realmManager) {
        return Preconditions.checkNotNull(instance.provideRecord360Api(gson, realmManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}

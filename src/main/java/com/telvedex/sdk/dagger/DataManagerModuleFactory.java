/*
 * Dagger factory that produces a SupportLogSender by calling
 * StorageSyncManagerModule.provideStorageSyncManager with a RealmManager, Record360Api,
 * FileStorage and Context. get delegates to provide, which asks each provider at call time, so
 * nothing is resolved when the factory is built. create is the static entry that builds the
 * factory.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SupportLogSender;
import com.telvedex.sdk.network.Record360Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerModuleFactory implements Factory {

    private final StorageSyncManagerModule module;
    private final Provider<RealmManager> realmManagerProvider;
    private final Provider<Record360Api> apiProvider;
    private final Provider<FileStorage> storageManagerProvider;
    private final Provider<Context> contextProvider;

    public DataManagerModuleFactory(StorageSyncManagerModule module, Provider<RealmManager> realmManagerProvider,
                                    Provider<Record360Api> apiProvider, Provider<FileStorage> storageManagerProvider,
                                    Provider<Context> contextProvider) {
        this.module = module;
        this.realmManagerProvider = realmManagerProvider;
        this.apiProvider = apiProvider;
        this.storageManagerProvider = storageManagerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Providers are called in argument order: realm manager, API, file storage, then context. Any
     * exception a provider throws propagates. A null from the module becomes a
     * NullPointerException carrying the message below, rather than a null injected later.
     */
    public SupportLogSender provide() {
        return Preconditions.checkNotNull(module.provideStorageSyncManager(
                realmManagerProvider.get(), apiProvider.get(), storageManagerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataManagerModuleFactory create(StorageSyncManagerModule module, Provider<RealmManager> realmManagerProvider,
                                                  Provider<Record360Api> apiProvider, Provider<FileStorage> storageManagerProvider,
                                                  Provider<Context> contextProvider) {
        return new DataManagerModuleFactory(module, realmManagerProvider, apiProvider, storageManagerProvider, contextProvider);
    }
}

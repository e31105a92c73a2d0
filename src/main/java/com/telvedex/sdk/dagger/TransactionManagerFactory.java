/*
 * Dagger factory that builds a TransactionManager through
 * TransactionModule.provideTransactionManager from eight dependencies: Context, Gson,
 * RealmManager, TemplateRepository, LocationProvider, FileStorage, SettingsReader and
 * UploadProgressObserver. get is the Factory entry and forwards to the typed provide, and create
 * is a static builder. Every provide call fetches all eight values again. TransactionModule
 * returns its cached manager after the first call, so only the first call's values reach the
 * manager.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.LocationProvider;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionManagerFactory implements Factory {

    private final TransactionModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<RealmManager> realmManagerProvider;
    private final Provider<TemplateRepository> templateManagerProvider;
    private final Provider<LocationProvider> locationManagerProvider;
    private final Provider<FileStorage> storageManagerProvider;
    private final Provider<SettingsReader> settingsManagerProvider;
    private final Provider<UploadProgressObserver> uploadManagerProvider;

    /**
     * Stores the providers only and fetches nothing, so building the factory creates no manager.
     */
    public TransactionManagerFactory(TransactionModule module, Provider<Context> contextProvider,
                                     Provider<Gson> gsonProvider, Provider<RealmManager> realmManagerProvider,
                                     Provider<TemplateRepository> templateManagerProvider, Provider<LocationProvider> locationManagerProvider,
                                     Provider<FileStorage> storageManagerProvider, Provider<SettingsReader> settingsManagerProvider,
                                     Provider<UploadProgressObserver> uploadManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.realmManagerProvider = realmManagerProvider;
        this.templateManagerProvider = templateManagerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.storageManagerProvider = storageManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.uploadManagerProvider = uploadManagerProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * All eight parameter types differ, so a reordered argument fails to compile instead of wiring
     * the wrong value. A null from the module becomes a NullPointerException with the message
     * below; the module as shown never returns null.
     */
    public TransactionManager provide() {
        return Preconditions.checkNotNull(module.provideTransactionManager(contextProvider.get(), gsonProvider.get(),
                realmManagerProvider.get(), templateManagerProvider.get(), locationManagerProvider.get(),
                storageManagerProvider.get(), settingsManagerProvider.get(), uploadManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same arguments, in the same order, as the constructor.
     */
    public static TransactionManagerFactory create(TransactionModule module, Provider<Context> contextProvider,
                                                   Provider<Gson> gsonProvider, Provider<RealmManager> realmManagerProvider,
                                                   Provider<TemplateRepository> templateManagerProvider, Provider<LocationProvider> locationManagerProvider,
                                                   Provider<FileStorage> storageManagerProvider, Provider<SettingsReader> settingsManagerProvider,
                                                   Provider<UploadProgressObserver> uploadManagerProvider) {
        return new TransactionManagerFactory(module, contextProvider, gsonProvider, realmManagerProvider,
                templateManagerProvider, locationManagerProvider, storageManagerProvider, settingsManagerProvider,
                uploadManagerProvider);
    }
}

/*
 * Builds the TemplateRepository through TemplateManagerModule.provideTemplateManager, fetching a
 * Context and a RealmManager from providers on each provide call. create builds the factory. The
 * static provideTemplateManager calls the module with values the caller already holds.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateManagerFactory implements Factory {

    private final TemplateManagerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmManagerProvider;

    public TemplateManagerFactory(TemplateManagerModule module, Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.realmManagerProvider = realmManagerProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The module caches its repository, so only the first call's Context and RealmManager are
     * used. Later calls still fetch both, but the module ignores them.
     */
    public TemplateRepository provide() {
        return Preconditions.checkNotNull(module.provideTemplateManager(contextProvider.get(), realmManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TemplateManagerFactory create(TemplateManagerModule module, Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        return new TemplateManagerFactory(module, contextProvider, realmManagerProvider);
    }

    /**
     * Same null check as provide, without any provider lookups.
     */
    public static TemplateRepository provideTemplateManager(TemplateManagerModule instance, Context app, RealmManager realmManager) {
        return Preconditions.checkNotNull(instance.provideTemplateManager(app, realmManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}

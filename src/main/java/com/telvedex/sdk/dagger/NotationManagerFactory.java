/*
 * Produces the MediaNotationManager by passing a Context, TransactionManager and
 * TemplateRepository to TransactionModule.provideNotationManager, each fetched from its provider
 * on every provide call. With TransactionModule as shown, the first call builds the manager and
 * later calls get the cached one. The providers are still queried every time.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotationManagerFactory implements Factory {

    private final TransactionModule module;

    private final Provider<Context> contextProvider;

    private final Provider<TransactionManager> transactionManagerProvider;

    private final Provider<TemplateRepository> templateManagerProvider;

    public NotationManagerFactory(TransactionModule module, Provider<Context> contextProvider, Provider<TransactionManager> transactionManagerProvider, Provider<TemplateRepository> templateManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.transactionManagerProvider = transactionManagerProvider;
        this.templateManagerProvider = templateManagerProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * A null result becomes a NullPointerException with the message below. TransactionModule's
     * method as shown never returns null.
     */
    public MediaNotationManager provide() {
        return Preconditions.checkNotNull(module.provideNotationManager(contextProvider.get(), transactionManagerProvider.get(), templateManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NotationManagerFactory create(TransactionModule module, Provider<Context> contextProvider, Provider<TransactionManager> transactionManagerProvider, Provider<TemplateRepository> templateManagerProvider) {
        return new NotationManagerFactory(module, contextProvider, transactionManagerProvider, templateManagerProvider);
    }
}

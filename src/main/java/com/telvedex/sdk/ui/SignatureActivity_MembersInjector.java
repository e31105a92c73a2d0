/*
 * Sets SignatureActivity's three injected fields from providers. The constructor keeps one
 * provider per field, and injectMembers asks each provider for a value and assigns it through the
 * matching static method. The static setters write the package-visible fields directly and can be
 * called on their own. Injection goes transaction, template, then storage manager, which differs
 * from the constructor's parameter order; each field takes its value from its own provider, so the
 * order does not change the result.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureActivity_MembersInjector implements MembersInjector<SignatureActivity> {
    private Provider<FileStorage> storageManagerProvider;
    private Provider<TemplateRepository> templateManagerProvider;
    private Provider<TransactionManager> transactionManagerProvider;

    public SignatureActivity_MembersInjector(Provider<FileStorage> storageManagerProvider,
            Provider<TemplateRepository> templateManagerProvider,
            Provider<TransactionManager> transactionManagerProvider) {
        this.storageManagerProvider = storageManagerProvider;
        this.templateManagerProvider = templateManagerProvider;
        this.transactionManagerProvider = transactionManagerProvider;
    }

    @Override
    public void injectMembers(SignatureActivity instance) {
        // This runs inside SignatureActivity.onCreate before the layout is set, so all three
        // managers are in place before onResume and accept use them.
        injectTransactionManager(instance, transactionManagerProvider.get());
        injectTemplateManager(instance, templateManagerProvider.get());
        injectStorageManager(instance, storageManagerProvider.get());
    }

    public static void injectTransactionManager(SignatureActivity instance, TransactionManager transactionManager) {
        instance.transactionManager = transactionManager;
    }

    public static void injectTemplateManager(SignatureActivity instance, TemplateRepository templateManager) {
        instance.templateManager = templateManager;
    }

    public static void injectStorageManager(SignatureActivity instance, FileStorage storageManager) {
        instance.storageManager = storageManager;
    }
}

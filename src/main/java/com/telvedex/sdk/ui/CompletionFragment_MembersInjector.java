/*
 * Dagger member injector that fills the fragment's four @Inject fields from their providers.
 * create builds it from the four providers, and injectMembers takes one value from each provider
 * and hands it to a static inject method that writes the field directly. Because the fields are
 * written from this class, they must stay non-private in CompletionFragment. Whether a call yields
 * a fresh instance or a shared one depends on each provider's scope.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionFragment_MembersInjector implements MembersInjector<CompletionFragment> {
  private Provider<RealmManager> realmManagerProvider;

  private Provider<FileStorage> storageManagerProvider;

  private Provider<TemplateRepository> templateManagerProvider;

  private Provider<TransactionManager> transactionManagerProvider;

  public CompletionFragment_MembersInjector(
      Provider<RealmManager> realmManagerProvider,
      Provider<FileStorage> storageManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  public static MembersInjector<CompletionFragment> create(
      Provider<RealmManager> realmManagerProvider,
      Provider<FileStorage> storageManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new CompletionFragment_MembersInjector(
        realmManagerProvider, storageManagerProvider, templateManagerProvider,
        transactionManagerProvider);
  }

  @Override
  public void injectMembers(CompletionFragment instance) {
    // Each field gets a value from its own provider on every call, in a fixed order: transaction,
    // template, storage, then Realm manager.
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  /**
   * Static setters like this one let a single dependency be placed on a fragment without the full
   * injector.
   */
  public static void injectTransactionManager(
      CompletionFragment instance, TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectTemplateManager(
      CompletionFragment instance, TemplateRepository templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectStorageManager(
      CompletionFragment instance, FileStorage storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectRealmManager(
      CompletionFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}

/*
 * Fills the three injected fields of Record360PdfFragment from Dagger providers. injectMembers
 * asks each provider for an instance in turn and passes it to a static setter. The setters write
 * the fragment's package-private fields directly, which is why this class lives in the same
 * package.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Record360PdfFragment_MembersInjector
    implements MembersInjector<Record360PdfFragment> {
  /**
   * The providers are stored once; get is called on every injectMembers call, and whether that
   * returns a shared instance depends on the provider.
   */
  private Provider<RealmManager> realmManagerProvider;

  private Provider<TransactionManager> transactionManagerProvider;

  private Provider<TemplateRepository> templateManagerProvider;

  public Record360PdfFragment_MembersInjector(
      Provider<RealmManager> realmManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateRepository> templateManagerProvider) {
    this.realmManagerProvider = realmManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(Record360PdfFragment instance) {
    // Setting the fields in this order has no dependencies between them.
    injectRealmManager(instance, realmManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
  }

  public static void injectRealmManager(
      Record360PdfFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectTransactionManager(
      Record360PdfFragment instance, TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectTemplateManager(
      Record360PdfFragment instance, TemplateRepository templateManager) {
    instance.templateManager = templateManager;
  }
}

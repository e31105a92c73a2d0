/*
 * Dagger provider that produces the NavigationManager. It pulls a RealmManager, a
 * TemplateRepository and a TransactionManager from their providers and hands them to
 * DataManagerModule.provideDataManager. It keeps no state beyond the module and the three
 * providers given at construction. The static create method is an entry point equivalent to the
 * constructor.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerFactory implements Factory<NavigationManager> {
  private final DataManagerModule module;

  private final Provider<RealmManager> realmManagerProvider;

  private final Provider<TemplateRepository> templateManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  public DataManagerFactory(
      DataManagerModule module,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.module = module;
    this.realmManagerProvider = realmManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  @Override
  public NavigationManager get() {
    // Each get() asks all three providers for a value before calling the module, even when the
    // module already holds an instance; checkNotNull throws a NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideDataManager(
            realmManagerProvider.get(),
            templateManagerProvider.get(),
            transactionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataManagerFactory create(
      DataManagerModule module,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new DataManagerFactory(
        module,
        realmManagerProvider,
        templateManagerProvider,
        transactionManagerProvider);
  }
}

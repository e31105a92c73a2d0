/*
 * Dagger members injector that fills FormFragment's three @Inject fields from providers. Each
 * field is set by a static helper that writes it directly, which requires those fields to be
 * accessible within the package rather than private.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class  FormFragment_MembersInjector implements MembersInjector<FormFragment> {
  private Provider<SettingsReader> settingsManagerProvider;

  private Provider<TemplateRepository> templateManagerProvider;

  private Provider<TransactionManager> transactionManagerProvider;

  public FormFragment_MembersInjector(Provider<SettingsReader> settingsManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  @Override
  public void injectMembers(FormFragment instance) {
    
    // Calls get() on each provider once per injection, in the order transaction, template,
    // settings. No field depends on another, and whether instances are shared depends on the
    // providers.
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }


  /**
   * The static helpers can be called without an injector instance. Each one is a plain field write
   * with no null check, so a null argument leaves the field null.
   */
  public static void injectTransactionManager(FormFragment instance, TransactionManager transactionManager){
    instance.transactionManager = transactionManager;
  }

  public static void injectTemplateManager(FormFragment instance, TemplateRepository templateManager){
    instance.templateManager = templateManager;
  }

  public static void injectSettingsManager(FormFragment instance, SettingsReader settingsManager){
    instance.settingsManager = settingsManager;
  }

}

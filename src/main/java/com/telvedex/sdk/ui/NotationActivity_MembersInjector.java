/*
 * Fills NotationActivity's five @Inject fields: the transaction, template, navigation, notation
 * and file-storage managers. Each field is filled from its own provider. injectMembers calls the
 * static setters in that fixed order, each with a fresh get(). The setters assign the activity's
 * package-private fields directly and can also be called one at a time.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotationActivity_MembersInjector implements MembersInjector<NotationActivity> {
  private Provider<TransactionManager> transactionManagerProvider;

  private Provider<TemplateRepository> templateManagerProvider;

  private Provider<NavigationManager> navigationManagerProvider;

  private Provider<MediaNotationManager> notationManagerProvider;

  private Provider<FileStorage> storageManagerProvider;

  /**
   * Providers are stored unresolved, so no manager is created until injectMembers is called.
   */
  public NotationActivity_MembersInjector(Provider<TransactionManager> transactionManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<MediaNotationManager> notationManagerProvider,
      Provider<FileStorage> storageManagerProvider) {
    this.transactionManagerProvider = transactionManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.notationManagerProvider = notationManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public void injectMembers(NotationActivity instance) {
    // If a provider throws, the fields after it in this order stay unset.
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectNotationManager(instance, notationManagerProvider.get());
    injectStorageManager(instance, storageManagerProvider.get());
  }

  /**
   * A plain field write with no null check; a null argument leaves the field null.
   */
  public static void injectTransactionManager(
      NotationActivity instance, TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectTemplateManager(
      NotationActivity instance, TemplateRepository templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectNavigationManager(
      NotationActivity instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectNotationManager(
      NotationActivity instance, MediaNotationManager notationManager) {
    instance.notationManager = notationManager;
  }

  public static void injectStorageManager(NotationActivity instance, FileStorage storageManager) {
    instance.storageManager = storageManager;
  }
}

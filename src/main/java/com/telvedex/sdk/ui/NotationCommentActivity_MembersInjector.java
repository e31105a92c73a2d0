/*
 * Assigns NotationCommentActivity's injected TransactionManager and MediaNotationManager from
 * their providers. injectMembers takes one get() from each, transaction manager first. The static
 * setters write the activity's package-private fields directly.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotationCommentActivity_MembersInjector
    implements MembersInjector<NotationCommentActivity> {
  private Provider<TransactionManager> transactionManagerProvider;

  private Provider<MediaNotationManager> notationManagerProvider;

  /**
   * Providers are kept unresolved until injectMembers is called.
   */
  public NotationCommentActivity_MembersInjector(
      Provider<TransactionManager> transactionManagerProvider,
      Provider<MediaNotationManager> notationManagerProvider) {
    this.transactionManagerProvider = transactionManagerProvider;
    this.notationManagerProvider = notationManagerProvider;
  }

  @Override
  public void injectMembers(NotationCommentActivity instance) {
    // If this get() throws, the notation manager stays unset.
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectNotationManager(instance, notationManagerProvider.get());
  }

  public static void injectTransactionManager(
      NotationCommentActivity instance, TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectNotationManager(
      NotationCommentActivity instance, MediaNotationManager notationManager) {
    instance.notationManager = notationManager;
  }
}

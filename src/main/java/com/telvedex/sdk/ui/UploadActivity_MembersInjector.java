/*
 * Fills the two manager fields of UploadActivity. injectMembers takes one value from each provider
 * and writes it straight into the activity's package-visible fields, upload manager first and
 * realm manager second. The static inject methods let a caller set a single field without going
 * through a provider.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.UploadProgressObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadActivity_MembersInjector implements MembersInjector<UploadActivity> {
  private Provider<UploadProgressObserver> uploadManagerProvider;

  private Provider<RealmManager> realmManagerProvider;

  public UploadActivity_MembersInjector(Provider<UploadProgressObserver> uploadManagerProvider,
      Provider<RealmManager> realmManagerProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public void injectMembers(UploadActivity instance) {
    // Both fields must be set before any dialog handler reads uploadManager or realmManager from
    // the activity, or those handlers hit null.
    injectUploadManager(instance, uploadManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
  }

  public static void injectUploadManager(
      UploadActivity instance, UploadProgressObserver uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectRealmManager(UploadActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }
}

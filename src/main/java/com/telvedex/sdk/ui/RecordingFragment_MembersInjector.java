/*
 * Fills RecordingFragment's four @Inject fields: injectMembers asks each Provider for an instance
 * and assigns it straight to the fragment's package-visible field, which is why those fields are
 * not private.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingFragment_MembersInjector implements MembersInjector<RecordingFragment> {
  private Provider<CameraManager> cameraManagerProvider;
  private Provider<RealmManager> realmManagerProvider;
  private Provider<TemplateRepository> templateManagerProvider;
  private Provider<TransactionManager> transactionManagerProvider;

  public RecordingFragment_MembersInjector(Provider<CameraManager> cameraManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  /**
   * Order is template, transaction, realm, camera; each Provider is asked once per call, so
   * whether instances are shared depends on that Provider.
   */
  @Override
  public void injectMembers(RecordingFragment instance) {
    injectTemplateManager(instance, templateManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectCameraManager(instance, cameraManagerProvider.get());
  }

  /**
   * Public static setters let a caller assign one field without holding an injector instance.
   */
  public static void injectTemplateManager(RecordingFragment instance,
      TemplateRepository templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectTransactionManager(RecordingFragment instance,
      TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectRealmManager(RecordingFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectCameraManager(RecordingFragment instance, CameraManager cameraManager) {
    instance.cameraManager = cameraManager;
  }
}

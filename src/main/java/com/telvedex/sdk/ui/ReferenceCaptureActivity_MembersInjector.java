/*
 * Fills the dependency fields of a ReferenceCaptureActivity from a set of Dagger providers.
 * injectMembers asks each provider for one value and hands it to the matching static setter, which
 * writes it straight into the activity's field. The setters are public and static, so one field
 * can also be set on its own without the injector. Nothing here checks for null, so whatever a
 * provider returns is stored as it is.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.LocationProvider;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.network.Record360Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceCaptureActivity_MembersInjector implements MembersInjector<ReferenceCaptureActivity> {
  /**
   * Each provider is asked for a value once per injectMembers call. A provider that creates new
   * objects therefore gives every activity its own instance, while a provider that caches shares
   * one instance across activities.
   */
  private Provider<LocationProvider> locationManagerProvider;

  private Provider<NavigationManager> navigationManagerProvider;

  private Provider<NetworkMonitor> networkManagerProvider;

  private Provider<PdfTemplateSync> pdfManagerProvider;

  private Provider<RealmManager> realmManagerProvider;

  private Provider<Record360Api> record360ApiProvider;

  private Provider<SettingsReader> settingsManagerProvider;

  private Provider<TemplateRepository> templateManagerProvider;

  private Provider<TransactionManager> transactionManagerProvider;

  private Provider<UploadProgressObserver> uploadManagerProvider;

  private Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

  public ReferenceCaptureActivity_MembersInjector(
      Provider<LocationProvider> locationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<NetworkMonitor> networkManagerProvider,
      Provider<PdfTemplateSync> pdfManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<Record360Api> record360ApiProvider,
      Provider<SettingsReader> settingsManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UploadProgressObserver> uploadManagerProvider,
      Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.pdfManagerProvider = pdfManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.record360ApiProvider = record360ApiProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.voiceRecognitionManagerProvider = voiceRecognitionManagerProvider;
  }

  @Override
  public void injectMembers(ReferenceCaptureActivity instance) {
    injectPdfManager(instance, pdfManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectRecord360Api(instance, record360ApiProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
  }

  /**
   * This is a plain field write with no setter. The activity's field must therefore be at least
   * package-visible, because this class reaches it from the same package.
   */
  public static void injectPdfManager(ReferenceCaptureActivity instance, PdfTemplateSync pdfManager) {
    instance.pdfManager = pdfManager;
  }

  public static void injectRealmManager(ReferenceCaptureActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectTemplateManager(ReferenceCaptureActivity instance, TemplateRepository templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectNavigationManager(ReferenceCaptureActivity instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectTransactionManager(ReferenceCaptureActivity instance, TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  public static void injectLocationManager(ReferenceCaptureActivity instance, LocationProvider locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectNetworkManager(ReferenceCaptureActivity instance, NetworkMonitor networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectRecord360Api(ReferenceCaptureActivity instance, Record360Api record360Api) {
    instance.record360Api = record360Api;
  }

  public static void injectUploadManager(ReferenceCaptureActivity instance, UploadProgressObserver uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectSettingsManager(ReferenceCaptureActivity instance, SettingsReader settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectVoiceRecognitionManager(ReferenceCaptureActivity instance, VoiceRecognitionManager voiceRecognitionManager) {
    // This is the last setter injectMembers calls, so the activity's voice recognition field is
    // the final one filled in a full injection.
    instance.voiceRecognitionManager = voiceRecognitionManager;
  }
}

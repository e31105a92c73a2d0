/*
 * Assigns ten collaborator objects into package-visible fields of a TransactionActivity, acting as
 * the Dagger MembersInjector for that activity. The constructor stores one javax.inject Provider
 * per dependency. injectMembers then asks each provider for an instance and hands it to a matching
 * static inject method, which does a plain field write. The static methods can also be called on
 * their own to set a single field. Nothing is injected until injectMembers runs, so the activity's
 * fields keep their defaults until then.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.LocationProvider;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
  /**
   * Providers are held instead of resolved instances, so each injectMembers call fetches values
   * through get(). Whether that yields a new or shared object is up to the provider.
   */
  private Provider<CameraManager> cameraManagerProvider;

  private Provider<LocationProvider> locationManagerProvider;

  private Provider<NavigationManager> navigationManagerProvider;

  private Provider<NetworkMonitor> networkManagerProvider;

  private Provider<PdfTemplateSync> pdfManagerProvider;

  private Provider<RealmManager> realmManagerProvider;

  private Provider<SettingsReader> settingsManagerProvider;

  private Provider<TransactionManager> transactionManagerProvider;

  private Provider<UploadProgressObserver> uploadManagerProvider;

  private Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the order
   * injectMembers assigns them. No null check is made here, so a null provider only fails later,
   * inside injectMembers.
   */
  public TransactionActivity_MembersInjector(Provider<CameraManager> cameraManagerProvider,
      Provider<LocationProvider> locationManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<NetworkMonitor> networkManagerProvider,
      Provider<PdfTemplateSync> pdfManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<SettingsReader> settingsManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UploadProgressObserver> uploadManagerProvider,
      Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.pdfManagerProvider = pdfManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.voiceRecognitionManagerProvider = voiceRecognitionManagerProvider;
  }

  @Override
  public void injectMembers(TransactionActivity instance) {  
    injectCameraManager(instance, cameraManagerProvider.get());
    injectPdfManager(instance, pdfManagerProvider.get());
    injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
    injectRealmManager(instance, realmManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectTransactionManager(instance, transactionManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
  }

  /**
   * Static so that a single field can be set without building the injector. The direct write needs
   * TransactionActivity.cameraManager to be non-private and reachable from this package.
   */
  public static void injectCameraManager(TransactionActivity instance, CameraManager cameraManager) {
    instance.cameraManager = cameraManager;
  }

  public static void injectPdfManager(TransactionActivity instance, PdfTemplateSync pdfManager) {
    instance.pdfManager = pdfManager;
  }

  public static void injectVoiceRecognitionManager(TransactionActivity instance, VoiceRecognitionManager voiceRecognitionManager) {
    instance.voiceRecognitionManager = voiceRecognitionManager;
  }

  public static void injectRealmManager(TransactionActivity instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectNavigationManager(TransactionActivity instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectTransactionManager(TransactionActivity instance, TransactionManager transactionManager) {
    instance.transactionManager = transactionManager;
  }

  /**
   * The field and parameter named networkManager take a NetworkMonitor. The same name-versus-type
   * pairing holds for locationManager, pdfManager, settingsManager and uploadManager.
   */
  public static void injectNetworkManager(TransactionActivity instance, NetworkMonitor networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectLocationManager(TransactionActivity instance, LocationProvider locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectSettingsManager(TransactionActivity instance, SettingsReader settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectUploadManager(TransactionActivity instance, UploadProgressObserver uploadManager) {
    instance.uploadManager = uploadManager;
  }
}

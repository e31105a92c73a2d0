/*
 * Fills in the five managers a settings fragment needs, taking them from the providers passed to
 * the constructor. injectMembers asks each provider for an instance on every call and passes it to
 * a static setter. Each setter writes the matching package-private field directly, so the fragment
 * must stay in this package and keep those fields non-private.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers captured at construction, so one injector can fill any number of
 * fragments.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private Provider<NetworkMonitor> networkManagerProvider;
  private Provider<RealmManager> realmManagerProvider;
  private Provider<TemplateRepository> templateManagerProvider;
  private Provider<UploadProgressObserver> uploadManagerProvider;
  private Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

  public SettingsFragment_MembersInjector(Provider<NetworkMonitor> networkManagerProvider,
      Provider<RealmManager> realmManagerProvider,
      Provider<TemplateRepository> templateManagerProvider,
      Provider<UploadProgressObserver> uploadManagerProvider,
      Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.realmManagerProvider = realmManagerProvider;
    this.templateManagerProvider = templateManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.voiceRecognitionManagerProvider = voiceRecognitionManagerProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each setter only assigns one field, so the order of these calls does not change the result.
    injectRealmManager(instance, realmManagerProvider.get());
    injectTemplateManager(instance, templateManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectVoiceRecognitionManager(instance, voiceRecognitionManagerProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector.
   */
  public static void injectRealmManager(SettingsFragment instance, RealmManager realmManager) {
    instance.realmManager = realmManager;
  }

  public static void injectTemplateManager(SettingsFragment instance,
      TemplateRepository templateManager) {
    instance.templateManager = templateManager;
  }

  public static void injectNetworkManager(SettingsFragment instance, NetworkMonitor networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectUploadManager(SettingsFragment instance,
      UploadProgressObserver uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectVoiceRecognitionManager(SettingsFragment instance,
      VoiceRecognitionManager voiceRecognitionManager) {
    instance.voiceRecognitionManager = voiceRecognitionManager;
  }
}

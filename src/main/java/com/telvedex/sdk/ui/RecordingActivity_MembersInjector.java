/*
 * Fills six manager fields of a RecordingActivity from Dagger providers. The constructor only
 * stores one Provider per dependency. injectMembers asks each provider for a value and hands it to
 * a static setter that writes the activity's field directly. The setters can also be called alone
 * to set one field, for example with a test double. Each injectMembers call invokes get() again,
 * so whether an activity receives a shared or a fresh object depends on how each provider is
 * scoped.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingActivity_MembersInjector implements MembersInjector<RecordingActivity> {
    /**
     * Providers are kept instead of instances so that values are obtained only when injectMembers
     * runs; none is null-checked, so a null provider fails with a NullPointerException there.
     */
    private Provider<CameraManager> cameraManagerProvider;
    private Provider<MediaNotationManager> notationManagerProvider;
    private Provider<SettingsReader> settingsManagerProvider;
    private Provider<TemplateRepository> templateManagerProvider;
    private Provider<TransactionManager> transactionManagerProvider;
    private Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider;

    /**
     * Nothing is created here; no provider is asked for a value until injectMembers is called.
     */
    public RecordingActivity_MembersInjector(Provider<CameraManager> cameraManagerProvider,
            Provider<MediaNotationManager> notationManagerProvider,
            Provider<SettingsReader> settingsManagerProvider,
            Provider<TemplateRepository> templateManagerProvider,
            Provider<TransactionManager> transactionManagerProvider,
            Provider<VoiceRecognitionManager> voiceRecognitionManagerProvider) {
        this.cameraManagerProvider = cameraManagerProvider;
        this.notationManagerProvider = notationManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.templateManagerProvider = templateManagerProvider;
        this.transactionManagerProvider = transactionManagerProvider;
        this.voiceRecognitionManagerProvider = voiceRecognitionManagerProvider;
    }

    @Override
    public void injectMembers(RecordingActivity instance) {
        injectVoiceRecognitionManager(instance, this.voiceRecognitionManagerProvider.get());
        injectCameraManager(instance, this.cameraManagerProvider.get());
        injectSettingsManager(instance, this.settingsManagerProvider.get());
        injectTransactionManager(instance, this.transactionManagerProvider.get());
        injectTemplateManager(instance, this.templateManagerProvider.get());
        injectNotationManager(instance, this.notationManagerProvider.get());
    }

    /**
     * The setters write the field straight on the instance, so those fields must be visible within
     * this package; a null argument simply leaves the field null.
     */
    public static void injectVoiceRecognitionManager(RecordingActivity instance, VoiceRecognitionManager voiceRecognitionManager) {
        instance.voiceRecognitionManager = voiceRecognitionManager;
    }

    public static void injectCameraManager(RecordingActivity instance, CameraManager cameraManager) {
        instance.cameraManager = cameraManager;
    }

    /**
     * The field named settingsManager receives a SettingsReader, and templateManager below
     * receives a TemplateRepository.
     */
    public static void injectSettingsManager(RecordingActivity instance, SettingsReader settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void injectTransactionManager(RecordingActivity instance, TransactionManager transactionManager) {
        instance.transactionManager = transactionManager;
    }

    public static void injectTemplateManager(RecordingActivity instance, TemplateRepository templateManager) {
        instance.templateManager = templateManager;
    }

    public static void injectNotationManager(RecordingActivity instance, MediaNotationManager notationManager) {
        instance.notationManager = notationManager;
    }
}

/*
 * Supplies a single VoiceRecognitionManager built from the context, download client, settings
 * reader, notation manager and template repository.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DownloadModule {

    /**
     * Cache for the first manager built; it lives as long as this module object.
     */
    private VoiceRecognitionManager voiceRecognitionManager;

    @Provides
    @Singleton
    public VoiceRecognitionManager provideVoiceRecognitionManager(Context app, DownloadClient downloadManager,
                                                      SettingsReader settingsManager, MediaNotationManager notationManager,
                                                      TemplateRepository templateManager) {
        if (voiceRecognitionManager == null) {
            voiceRecognitionManager = new VoiceRecognitionManager(app, downloadManager, settingsManager, notationManager,
                    templateManager);
        }
        return voiceRecognitionManager;
    }
}

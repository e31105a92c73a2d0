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

    private VoiceRecognitionManager syncManager;

    @Provides
    @Singleton
    public VoiceRecognitionManager provideSyncManager(Context app, DownloadClient downloadManager,
                                                      SettingsReader settingsManager, MediaNotationManager notationManager,
                                                      TemplateRepository templateManager) {
        if (syncManager == null) {
            syncManager = new VoiceRecognitionManager(app, downloadManager, settingsManager, notationManager,
                    templateManager);
        }
        return syncManager;
    }
}

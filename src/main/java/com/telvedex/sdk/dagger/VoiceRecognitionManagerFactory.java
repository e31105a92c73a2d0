/*
 * Dagger factory that builds a VoiceRecognitionManager. It pulls a Context, DownloadClient,
 * SettingsReader, MediaNotationManager and TemplateRepository from their providers and hands them
 * to DownloadModule.provideVoiceRecognitionManager. Each get() or provide() call queries every
 * provider again and calls the module again. Whether the result is shared therefore depends on the
 * module and providers, not on this class.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.DownloadClient;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.VoiceRecognitionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, which is why get() returns Object; provide() is the typed entry
 * point.
 */
public final class VoiceRecognitionManagerFactory implements Factory {

    private final DownloadModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DownloadClient> downloadManagerProvider;

    private final Provider<SettingsReader> settingsManagerProvider;

    private final Provider<MediaNotationManager> notationManagerProvider;

    private final Provider<TemplateRepository> templateManagerProvider;

    public VoiceRecognitionManagerFactory(DownloadModule module, Provider<Context> contextProvider,
                              Provider<DownloadClient> downloadManagerProvider, Provider<SettingsReader> settingsManagerProvider,
                              Provider<MediaNotationManager> notationManagerProvider, Provider<TemplateRepository> templateManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.notationManagerProvider = notationManagerProvider;
        this.templateManagerProvider = templateManagerProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public VoiceRecognitionManager provide() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order. A null from the module makes checkNotNull throw a NullPointerException with this
        // message instead of returning null.
        return Preconditions.checkNotNull(module.provideVoiceRecognitionManager(contextProvider.get(), downloadManagerProvider.get(),
                settingsManagerProvider.get(), notationManagerProvider.get(), templateManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation point taking the same arguments as the constructor; nothing is resolved
     * until get() or provide() runs.
     */
    public static VoiceRecognitionManagerFactory create(DownloadModule module, Provider<Context> contextProvider,
                                            Provider<DownloadClient> downloadManagerProvider,
                                            Provider<SettingsReader> settingsManagerProvider,
                                            Provider<MediaNotationManager> notationManagerProvider,
                                            Provider<TemplateRepository> templateManagerProvider) {
        return new VoiceRecognitionManagerFactory(module, contextProvider, downloadManagerProvider, settingsManagerProvider,
                notationManagerProvider, templateManagerProvider);
    }
}

/*
 * Creates a SettingsReader from the first Context it is given, and returns that cached reader on
 * every later call to this module, whatever context is passed.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.SettingsReader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingsModule {

    private SettingsReader settingsManager;

    @Provides
    @Singleton
    public SettingsReader provideSettingsManager(Context pContext) {
        if (settingsManager == null) {
            settingsManager = new SettingsReader(pContext);
        }
        return settingsManager;
    }
}

/*
 * Builds a NetworkMonitor from a Context and a SettingsReader once and keeps it in a field.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.SettingsReader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkManagerModule {

    private NetworkMonitor networkManager;

    @Provides
    @Singleton
    public NetworkMonitor provideNetworkManager(Context context, SettingsReader settingsManager) {
        // Only the first call's context and settings reader are used; later calls return the
        // stored monitor.
        if (networkManager == null) {
            networkManager = new NetworkMonitor(context, settingsManager);
        }
        return networkManager;
    }
}

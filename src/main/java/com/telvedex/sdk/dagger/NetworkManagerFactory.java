/*
 * Dagger provider for NetworkMonitor: get() fetches a Context and a SettingsReader from their
 * providers and passes them to NetworkManagerModule.provideNetworkManager, and create mirrors the
 * constructor.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.SettingsReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkManagerFactory implements Factory<NetworkMonitor> {
  private final NetworkManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsReader> settingsManagerProvider;

  public NetworkManagerFactory(
      NetworkManagerModule module,
      Provider<Context> contextProvider,
      Provider<SettingsReader> settingsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Both providers are queried on every get(), even when the module already holds a monitor; a
    // null result from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideNetworkManager(contextProvider.get(), settingsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkManagerFactory create(
      NetworkManagerModule module,
      Provider<Context> contextProvider,
      Provider<SettingsReader> settingsManagerProvider) {
    return new NetworkManagerFactory(module, contextProvider, settingsManagerProvider);
  }
}

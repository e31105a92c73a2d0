/*
 * Dagger provider for SettingsReader: each get() reads a Context from contextProvider, passes it
 * to SettingsModule.provideSettingsManager and rejects a null result through checkNotNull, which
 * throws a NullPointerException with the quoted message.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.SettingsReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<SettingsReader> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsReader get() {
    return Preconditions.checkNotNull(
        module.provideSettingsManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static SettingsFactory create(
      SettingsModule module, Provider<Context> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }
}

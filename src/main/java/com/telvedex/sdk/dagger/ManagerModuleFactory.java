/*
 * Bridges ManagerModule's CameraManager provider to the Factory interface by holding a provider
 * for each of its four inputs and resolving them only inside get. Holding providers rather than
 * values lets the component create this factory before any input exists, so creating it builds no
 * TransactionManager. Each get resolves the inputs in argument order, context first and
 * transaction manager last, then passes them to the module, which returns its stored CameraManager
 * after the first call; a null result throws NullPointerException.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModuleFactory implements Factory<CameraManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsReader> settingsManagerProvider;

  private final Provider<FileStorage> storageManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  /**
   * Only stores the references; none of the providers is called here.
   */
  public ManagerModuleFactory(
      ManagerModule module,
      Provider<Context> contextProvider,
      Provider<SettingsReader> settingsManagerProvider,
      Provider<FileStorage> storageManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  @Override
  public CameraManager get() {
    return Preconditions.checkNotNull(
        module.provideManager(
            contextProvider.get(),
            settingsManagerProvider.get(),
            storageManagerProvider.get(),
            transactionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ManagerModuleFactory create(
      ManagerModule module,
      Provider<Context> contextProvider,
      Provider<SettingsReader> settingsManagerProvider,
      Provider<FileStorage> storageManagerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new ManagerModuleFactory(
        module,
        contextProvider,
        settingsManagerProvider,
        storageManagerProvider,
        transactionManagerProvider);
  }
}

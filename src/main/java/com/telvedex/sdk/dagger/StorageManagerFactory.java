/*
 * Exposes AppModule's FileStorage provider as a Factory, pulling the Context from its provider on
 * every get.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import com.telvedex.sdk.manager.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageManagerFactory implements Factory<FileStorage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public StorageManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context is resolved even after the module has stored its FileStorage, because the module
   * alone decides to reuse the first instance; a null result throws NullPointerException with the
   * quoted message.
   */
  @Override
  public FileStorage get() {
    return Preconditions.checkNotNull(
        module.provideStorageManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new StorageManagerFactory(module, contextProvider);
  }
}

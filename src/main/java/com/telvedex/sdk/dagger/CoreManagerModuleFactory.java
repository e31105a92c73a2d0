/*
 * Exposes CoreManagerModule's DownloadClient provider through the Factory interface; each get
 * calls the module, which returns its stored client, and a null result throws
 * NullPointerException.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.DownloadClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreManagerModuleFactory implements Factory<DownloadClient> {
  private final CoreManagerModule module;

  public CoreManagerModuleFactory(CoreManagerModule module) {
    this.module = module;
  }

  @Override
  public DownloadClient get() {
    return Preconditions.checkNotNull(
        module.provideDocumentCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoreManagerModuleFactory create(CoreManagerModule module) {
    return new CoreManagerModuleFactory(module);
  }
}

/*
 * Dagger provider for RealmManager that takes a FileStorage from its provider and hands it to
 * RealmManagerModule.provideRealmManager; create is equivalent to the constructor.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmManagerFactory implements Factory<RealmManager> {
  private final RealmManagerModule module;

  private final Provider<FileStorage> storageManagerProvider;

  public RealmManagerFactory(
      RealmManagerModule module, Provider<FileStorage> storageManagerProvider) {
    this.module = module;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public RealmManager get() {
    // storageManagerProvider.get() runs on every call, and checkNotNull turns a null module result
    // into a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideRealmManager(storageManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RealmManagerFactory create(
      RealmManagerModule module, Provider<FileStorage> storageManagerProvider) {
    return new RealmManagerFactory(module, storageManagerProvider);
  }
}

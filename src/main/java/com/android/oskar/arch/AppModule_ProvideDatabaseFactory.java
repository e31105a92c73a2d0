/*
 * Factory whose get() calls provideDatabase, which builds a new Room database every time, and
 * rejects null. The component wraps it in DoubleCheck so that build happens only once.
 */
package com.android.oskar.arch;

import com.android.oskar.data.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(AppModule module) {
    return new AppModule_ProvideDatabaseFactory(module);
  }
}

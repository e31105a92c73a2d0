/*
 * Supplies the application Context held by an AppModule through Dagger's Factory interface, and
 * turns a null result into an error.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Asks the module on every call; if AppModule was built with a null context, this throws
   * NullPointerException with the quoted message.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppContextFactory create(AppModule module) {
    return new AppContextFactory(module);
  }
}

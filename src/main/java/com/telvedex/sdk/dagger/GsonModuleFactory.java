/*
 * Exposes GsonModule's Gson provider through the Factory interface; each get calls the module
 * anew, and a null result throws NullPointerException with the quoted message.
 */
package com.telvedex.sdk.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModuleFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonModuleFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonModuleFactory create(GsonModule module) {
    return new GsonModuleFactory(module);
  }
}

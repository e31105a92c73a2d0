/*
 * Exposes AppModule's LocationProvider as a Factory; because the module keeps that provider in a
 * field, each get on the same module returns the same instance, and null is rejected.
 */
package com.telvedex.sdk.dagger;

import com.telvedex.sdk.manager.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationManagerFactory implements Factory<LocationProvider> {
  private final AppModule module;

  public LocationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationProvider get() {
    return Preconditions.checkNotNull(
        module.provideLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocationManagerFactory create(AppModule module) {
    return new LocationManagerFactory(module);
  }
}

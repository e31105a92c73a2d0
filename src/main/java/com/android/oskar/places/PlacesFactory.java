/*
 * Dagger factory that builds a new PlacesConnectionLiveData on every get call, using the Context
 * the supplied provider returns at that moment. The static create method is the entry point that
 * wraps the provider in such a factory.
 */
package com.android.oskar.places;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesFactory implements Factory {
  private final Provider<Context> contextProvider;

  public PlacesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public PlacesConnectionLiveData provideInstance() {
    return new PlacesConnectionLiveData(contextProvider.get());
  }

  public static Factory<PlacesConnectionLiveData> create(Provider<Context> contextProvider) {
    return new PlacesFactory(contextProvider);
  }
}

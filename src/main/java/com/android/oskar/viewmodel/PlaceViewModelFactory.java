/*
 * Dagger factory for PlaceViewModel built over a PlacesConnectionLiveData. The provider is asked
 * on every get(), so each call creates a new view model. Whether the LiveData is shared depends on
 * the provider's scope.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.places.PlacesConnectionLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceViewModelFactory implements Factory<PlaceViewModel> {
  private final Provider<PlacesConnectionLiveData> placesLiveDataProvider;

  public PlaceViewModelFactory(Provider<PlacesConnectionLiveData> placesLiveDataProvider) {
    this.placesLiveDataProvider = placesLiveDataProvider;
  }

  @Override
  public PlaceViewModel get() {
    // No caching happens here; repeated calls return distinct view models.
    return new PlaceViewModel(placesLiveDataProvider.get());
  }

  public static Factory<PlaceViewModel> create(
      Provider<PlacesConnectionLiveData> placesLiveDataProvider) {
    return new PlaceViewModelFactory(placesLiveDataProvider);
  }
}

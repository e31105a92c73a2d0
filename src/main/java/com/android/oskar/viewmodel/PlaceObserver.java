/*
 * LiveData Observer that casts each change to PlacesConnectionLiveData.PlacesResult. It then
 * forwards the value, with the captured view model, to the static
 * PlaceViewModel.onPlacesConnection.
 */
package com.android.oskar.viewmodel;

import android.arch.lifecycle.Observer;

import com.android.oskar.places.PlacesConnectionLiveData;

final class PlaceObserver implements Observer {
  private final PlaceViewModel viewModel;

  private PlaceObserver(PlaceViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onChanged(Object obj) {
    // A value of another type fails this cast; a null value passes through as null.
    PlaceViewModel.onPlacesConnection(viewModel, (PlacesConnectionLiveData.PlacesResult) obj);
  }

  public static Observer create(PlaceViewModel viewModel) {
    return new PlaceObserver(viewModel);
  }
}

/*
 * ResultCallback from Google Play services that hands each PlaceBuffer result, with the view model
 * captured at creation, to the static PlaceViewModel.onPlaceResult.
 */
package com.android.oskar.viewmodel;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;

final class PlaceResultCallback implements ResultCallback<PlaceBuffer> {
  private final PlaceViewModel viewModel;

  private PlaceResultCallback(PlaceViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onResult(PlaceBuffer place) {
    // The buffer is not released here, so onPlaceResult receives it while it is still open.
    PlaceViewModel.onPlaceResult(viewModel, place);
  }

  public static ResultCallback<PlaceBuffer> create(PlaceViewModel viewModel) {
    return new PlaceResultCallback(viewModel);
  }
}

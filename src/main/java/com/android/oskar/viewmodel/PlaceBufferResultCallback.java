/*
 * ResultCallback from Google Play services that passes each AutocompletePredictionBuffer, with the
 * captured view model, to the static PlaceViewModel.onPredictions. The buffer is forwarded exactly
 * as received.
 */
package com.android.oskar.viewmodel;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;

final class PlaceBufferResultCallback implements ResultCallback<AutocompletePredictionBuffer> {
  private final PlaceViewModel viewModel;

  private PlaceBufferResultCallback(PlaceViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onResult(AutocompletePredictionBuffer predictions) {
    // This class does not release the buffer; its lifetime is handled wherever onPredictions takes
    // it.
    PlaceViewModel.onPredictions(viewModel, predictions);
  }

  public static ResultCallback<AutocompletePredictionBuffer> create(PlaceViewModel viewModel) {
    return new PlaceBufferResultCallback(viewModel);
  }
}

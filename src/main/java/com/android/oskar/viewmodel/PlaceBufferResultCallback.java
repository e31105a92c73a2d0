package com.android.oskar.viewmodel;

import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.g;
import com.google.android.gms.location.places.b;

final class PlaceBufferResultCallback implements g {
  private final PlaceViewModel viewModel;

  private PlaceBufferResultCallback(PlaceViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(f place) {
    PlaceViewModel.access$2900(viewModel, ((b) place));
  }

  public static g create(PlaceViewModel viewModel) {
    return new PlaceBufferResultCallback(viewModel);
  }
}

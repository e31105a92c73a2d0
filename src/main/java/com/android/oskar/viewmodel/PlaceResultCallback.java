package com.android.oskar.viewmodel;

import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.g;
import com.google.android.gms.location.places.e;

final class PlaceResultCallback implements g {
  private final PlaceViewModel viewModel;

  private PlaceResultCallback(PlaceViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(f place) {
    PlaceViewModel.access$3000(viewModel, ((e) place));
  }

  public static g create(PlaceViewModel viewModel) {
    return new PlaceResultCallback(viewModel);
  }
}

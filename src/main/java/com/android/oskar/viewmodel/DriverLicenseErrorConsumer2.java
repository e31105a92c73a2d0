/*
 * Second error consumer for DriverLicenseViewModel. Like the first, it casts each item to
 * Throwable and hands it to postError on the held view model.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class DriverLicenseErrorConsumer2 implements Consumer {
  private final DriverLicenseViewModel viewModel;

  private DriverLicenseErrorConsumer2(DriverLicenseViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // Items of another type throw ClassCastException here.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(DriverLicenseViewModel viewModel) {
    return new DriverLicenseErrorConsumer2(viewModel);
  }
}

/*
 * Runnable that captures a view model, a boolean and a string at creation. When run, it calls
 * PlaceViewModel.findPredictions with exactly those values.
 */
package com.android.oskar.viewmodel;

final class PlaceUpdateRunnable implements Runnable {
  private final PlaceViewModel viewModel;
  /**
   * These fields are final, so a delayed run still uses the inputs from when the runnable was
   * created.
   */
  private final boolean flag;
  private final String text;

  private PlaceUpdateRunnable(PlaceViewModel viewModel, boolean flag, String text) {
    this.viewModel = viewModel;
    this.flag = flag;
    this.text = text;
  }

  @Override
  public void run() {
    PlaceViewModel.findPredictions(viewModel, flag, text);
  }

  public static Runnable create(PlaceViewModel viewModel, boolean flag, String text) {
    return new PlaceUpdateRunnable(viewModel, flag, text);
  }
}

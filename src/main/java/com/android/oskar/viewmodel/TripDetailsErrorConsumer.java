/*
 * Adapts the trip-details view model into an RxJava error callback that passes each Throwable
 * unchanged to the view model's postError method.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class TripDetailsErrorConsumer implements Consumer<Throwable> {
  private final TripDetailsViewModel viewModel;

  private TripDetailsErrorConsumer(TripDetailsViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) {
    viewModel.postError(t);
  }

  public static Consumer<Throwable> create(TripDetailsViewModel viewModel) {
    return new TripDetailsErrorConsumer(viewModel);
  }
}

/*
 * Turns an add-car view model into an RxJava error callback that passes each Throwable to the view
 * model's postError method, unchanged and unfiltered.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AddCarErrorHandler implements Consumer<Throwable> {
  private final AddCarViewModel viewModel;

  private AddCarErrorHandler(AddCarViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) {
    viewModel.postError(t);
  }

  public static Consumer<Throwable> create(AddCarViewModel viewModel) {
    return new AddCarErrorHandler(viewModel);
  }
}

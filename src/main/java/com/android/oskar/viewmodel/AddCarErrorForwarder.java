/*
 * Wraps an add-car view model as an RxJava error Consumer. accept passes each error to postError,
 * and the private constructor leaves create as the only entry point.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AddCarErrorForwarder implements Consumer<Throwable> {
  private final AddCarViewModel viewModel;

  private AddCarErrorForwarder(AddCarViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable e) {
    viewModel.postError(e);
  }

  public static Consumer<Throwable> create(AddCarViewModel viewModel) {
    return new AddCarErrorForwarder(viewModel);
  }
}

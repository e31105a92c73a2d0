/*
 * Adapts the add-car view model into an RxJava error callback: each Throwable passed to accept
 * goes unchanged to the view model's postError method.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class AddCarErrorConsumer2 implements Consumer<Throwable> {
  private final AddCarViewModel viewModel;

  private AddCarErrorConsumer2(AddCarViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable error) {
    viewModel.postError(error);
  }

  public static Consumer<Throwable> create(AddCarViewModel viewModel) {
    return new AddCarErrorConsumer2(viewModel);
  }
}

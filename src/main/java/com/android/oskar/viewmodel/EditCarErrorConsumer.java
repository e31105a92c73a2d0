/*
 * Routes each received Throwable to postError on the EditCarViewModel captured at creation.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class EditCarErrorConsumer implements Consumer {
  private final EditCarViewModel viewModel;

  private EditCarErrorConsumer(EditCarViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // A non-Throwable item fails this cast with ClassCastException.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(EditCarViewModel viewModel) {
    return new EditCarErrorConsumer(viewModel);
  }
}

/*
 * Sends each received Throwable to postError on the OwnCarViewModel captured at creation.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class OwnCarErrorConsumer implements Consumer {
  private final OwnCarViewModel viewModel;

  private OwnCarErrorConsumer(OwnCarViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // A non-Throwable item fails this cast with ClassCastException.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(OwnCarViewModel viewModel) {
    return new OwnCarErrorConsumer(viewModel);
  }
}

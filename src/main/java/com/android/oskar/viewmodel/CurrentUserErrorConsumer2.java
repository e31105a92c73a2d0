/*
 * Sends every Throwable it receives to postError on the CurrentUserViewModel it holds. Each create
 * call returns a separate instance.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class CurrentUserErrorConsumer2 implements Consumer {
  private final CurrentUserViewModel viewModel;

  private CurrentUserErrorConsumer2(CurrentUserViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // The cast rejects non-Throwable items with ClassCastException.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(CurrentUserViewModel viewModel) {
    return new CurrentUserErrorConsumer2(viewModel);
  }
}

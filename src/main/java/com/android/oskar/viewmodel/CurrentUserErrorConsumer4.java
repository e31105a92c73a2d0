/*
 * Relays each Throwable to postError on the CurrentUserViewModel it was created with. The view
 * model reference is final and never changes.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class CurrentUserErrorConsumer4 implements Consumer {
  private final CurrentUserViewModel viewModel;

  private CurrentUserErrorConsumer4(CurrentUserViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // A non-Throwable item throws ClassCastException at this cast.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(CurrentUserViewModel viewModel) {
    return new CurrentUserErrorConsumer4(viewModel);
  }
}

/*
 * Sends every Throwable it receives to postError on the CurrentUserViewModel fixed at creation.
 * Create returns a new instance each time.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class CurrentUserErrorConsumer7 implements Consumer {
  private final CurrentUserViewModel viewModel;

  private CurrentUserErrorConsumer7(CurrentUserViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // Items that are not Throwables fail this cast.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(CurrentUserViewModel viewModel) {
    return new CurrentUserErrorConsumer7(viewModel);
  }
}

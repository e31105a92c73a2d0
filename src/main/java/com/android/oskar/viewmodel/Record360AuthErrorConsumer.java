/*
 * Lets an Rx error callback hand its Throwable to the view model's handleAuthError. create is the
 * only way to build one, since the constructor is private.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class Record360AuthErrorConsumer implements Consumer<Throwable> {
  private final Record360ViewModel viewModel;

  private Record360AuthErrorConsumer(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) {
    viewModel.handleAuthError(t);
  }

  public static Consumer<Throwable> create(Record360ViewModel viewModel) {
    return new Record360AuthErrorConsumer(viewModel);
  }
}

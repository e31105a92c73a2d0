/*
 * Adapts the Record360 view model into an RxJava error callback: each Throwable given to accept
 * goes unchanged to that view model's postError method.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class Record360ErrorHandler implements Consumer<Throwable> {
  private final Record360ViewModel viewModel;

  private Record360ErrorHandler(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) {
    viewModel.postError(t);
  }

  public static Consumer<Throwable> create(Record360ViewModel viewModel) {
    return new Record360ErrorHandler(viewModel);
  }
}

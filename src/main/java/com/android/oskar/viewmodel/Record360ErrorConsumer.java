/*
 * Passes each received Throwable to postError on the Record360ViewModel captured when create was
 * called.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class Record360ErrorConsumer implements Consumer {
  private final Record360ViewModel viewModel;

  private Record360ErrorConsumer(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // Any item that is not a Throwable fails this cast with ClassCastException.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(Record360ViewModel viewModel) {
    return new Record360ErrorConsumer(viewModel);
  }
}

package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class Record360ErrorConsumer2 implements Consumer<Throwable> {
  private final Record360ViewModel viewModel;

  private Record360ErrorConsumer2(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) {
    viewModel.handleAuthError(t);
  }

  public static Consumer<Throwable> create(Record360ViewModel viewModel) {
    return new Record360ErrorConsumer2(viewModel);
  }
}

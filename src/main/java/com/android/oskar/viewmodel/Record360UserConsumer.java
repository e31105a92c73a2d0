/*
 * Hands each Record360User a stream emits to the static Record360ViewModel.onUserCreated, passing
 * along the wrapped view model.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.network.Record360User;

import io.reactivex.functions.Consumer;

final class Record360UserConsumer implements Consumer<Record360User> {
  private final Record360ViewModel viewModel;

  private Record360UserConsumer(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Record360User r) throws Exception {
    Record360ViewModel.onUserCreated(viewModel, r);
  }

  public static Consumer<Record360User> create(Record360ViewModel viewModel) {
    return new Record360UserConsumer(viewModel);
  }
}

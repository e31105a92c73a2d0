/*
 * Passes each emitted string, together with the wrapped Record360 view model, to the static
 * onVinResolved method declared on the view model class.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class Record360StringHandler implements Consumer<String> {
  private final Record360ViewModel viewModel;

  private Record360StringHandler(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(String s) throws Exception {
    // The static call takes the view model as an explicit argument, so this consumer needs nothing
    // from the view model beyond the reference.
    Record360ViewModel.onVinResolved(viewModel, s);
  }

  public static Consumer<String> create(Record360ViewModel viewModel) {
    return new Record360StringHandler(viewModel);
  }
}

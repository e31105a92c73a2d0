/*
 * Stores each emitted string in the Record360 view model's vin field by plain assignment, so no
 * setter logic or observer notification runs.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class Record360StringSetter implements Consumer<String> {
  private final Record360ViewModel viewModel;

  private Record360StringSetter(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(String s) throws Exception {
    // A direct field write, so vin must stay visible within this package for this to compile.
    viewModel.vin = s;
  }

  public static Consumer<String> create(Record360ViewModel viewModel) {
    return new Record360StringSetter(viewModel);
  }
}

/*
 * Gives a search view model an RxJava error-callback face: every Throwable reaching accept is
 * passed to postError, with nothing else done here.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class SearchErrorReporter implements Consumer<Throwable> {
  private final SearchViewModel viewModel;

  private SearchErrorReporter(SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable e) {
    viewModel.postError(e);
  }

  public static Consumer<Throwable> create(SearchViewModel viewModel) {
    return new SearchErrorReporter(viewModel);
  }
}

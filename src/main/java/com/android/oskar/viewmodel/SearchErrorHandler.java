/*
 * Wraps a search view model as an RxJava Consumer of Throwable, forwarding each error unchanged to
 * postError; create is the only way to build one.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class SearchErrorHandler implements Consumer<Throwable> {
  private final SearchViewModel viewModel;

  private SearchErrorHandler(SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable t) {
    viewModel.postError(t);
  }

  public static Consumer<Throwable> create(SearchViewModel viewModel) {
    return new SearchErrorHandler(viewModel);
  }
}

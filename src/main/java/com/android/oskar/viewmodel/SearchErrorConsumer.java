/*
 * Lets a search view model act as an RxJava error callback: accept passes each Throwable straight
 * to its postError method.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class SearchErrorConsumer implements Consumer<Throwable> {
  private final SearchViewModel viewModel;

  private SearchErrorConsumer(SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable e) {
    viewModel.postError(e);
  }

  public static Consumer<Throwable> create(SearchViewModel viewModel) {
    return new SearchErrorConsumer(viewModel);
  }
}

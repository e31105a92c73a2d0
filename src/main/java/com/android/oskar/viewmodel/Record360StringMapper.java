/*
 * Function bound to a Record360ViewModel and a string, both fixed at creation. Each emitted item
 * is passed together with them to Record360ViewModel.resolveVin.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Function;

final class Record360StringMapper implements Function {
  private final Record360ViewModel viewModel;
  private final String param;

  private Record360StringMapper(Record360ViewModel viewModel, String param) {
    this.viewModel = viewModel;
    this.param = param;
  }

  @Override
  public Object apply(Object obj) throws Exception {
    // The item is passed uncast, so resolveVin alone decides which input types it handles.
    return Record360ViewModel.resolveVin(viewModel, param, obj);
  }

  public static Function create(Record360ViewModel viewModel, String param) {
    return new Record360StringMapper(viewModel, param);
  }
}

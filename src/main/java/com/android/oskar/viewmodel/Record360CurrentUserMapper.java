/*
 * RxJava Function bound to one Record360ViewModel. It maps each CurrentUser to whatever the static
 * Record360ViewModel.onCurrentUser returns for that view model and user.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.CurrentUser;

import io.reactivex.functions.Function;

final class Record360CurrentUserMapper implements Function {
  private final Record360ViewModel viewModel;

  private Record360CurrentUserMapper(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object apply(Object obj) throws Exception {
    // A non-CurrentUser item fails this cast, which ends the stream with an error.
    return Record360ViewModel.onCurrentUser(viewModel, ((CurrentUser) obj));
  }

  public static Function create(Record360ViewModel viewModel) {
    return new Record360CurrentUserMapper(viewModel);
  }
}

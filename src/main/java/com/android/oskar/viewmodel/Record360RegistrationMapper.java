/*
 * RxJava Function tied to one Record360ViewModel. It maps each RegistrationUser through the static
 * Record360ViewModel.onRegistrationUser, and that method's return value becomes the emitted item.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.RegistrationUser;

import io.reactivex.functions.Function;

final class Record360RegistrationMapper implements Function {
  private final Record360ViewModel viewModel;

  private Record360RegistrationMapper(Record360ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Object apply(Object obj) throws Exception {
    // A non-RegistrationUser item fails this cast, which turns into an error in the Rx stream.
    return Record360ViewModel.onRegistrationUser(viewModel, ((RegistrationUser) obj));
  }

  public static Function create(Record360ViewModel viewModel) {
    return new Record360RegistrationMapper(viewModel);
  }
}

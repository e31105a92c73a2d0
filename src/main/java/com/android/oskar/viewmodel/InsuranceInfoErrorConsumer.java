/*
 * Passes every Throwable it receives to postError on the InsuranceInfoViewModel captured when
 * create was called.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class InsuranceInfoErrorConsumer implements Consumer {
  private final InsuranceInfoViewModel viewModel;

  private InsuranceInfoErrorConsumer(InsuranceInfoViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // Any item that is not a Throwable fails this cast with ClassCastException.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(InsuranceInfoViewModel viewModel) {
    return new InsuranceInfoErrorConsumer(viewModel);
  }
}

/*
 * Second error consumer for InsuranceInfoViewModel. It casts each item to Throwable and forwards
 * it to postError on the held view model.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class InsuranceInfoErrorConsumer2 implements Consumer {
  private final InsuranceInfoViewModel viewModel;

  private InsuranceInfoErrorConsumer2(InsuranceInfoViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) {
    // Items of another type throw ClassCastException at this cast.
    viewModel.postError(((Throwable) obj));
  }

  public static Consumer create(InsuranceInfoViewModel viewModel) {
    return new InsuranceInfoErrorConsumer2(viewModel);
  }
}

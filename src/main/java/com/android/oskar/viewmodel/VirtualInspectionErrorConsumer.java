/*
 * Lets a virtual-inspection view model serve as an RxJava error callback: accept passes each
 * Throwable straight to the view model's postError method.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class VirtualInspectionErrorConsumer implements Consumer<Throwable> {
  private final VirtualInspectionViewModel viewModel;

  private VirtualInspectionErrorConsumer(VirtualInspectionViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable e) {
    viewModel.postError(e);
  }

  public static Consumer<Throwable> create(VirtualInspectionViewModel viewModel) {
    return new VirtualInspectionErrorConsumer(viewModel);
  }
}

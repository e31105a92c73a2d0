/*
 * Wraps a virtual-inspection view model as an RxJava Consumer of Throwable, forwarding each error
 * unchanged to postError; the private constructor leaves create as the entry point.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

final class VirtualInspectionErrorHandler implements Consumer<Throwable> {
  private final VirtualInspectionViewModel viewModel;

  private VirtualInspectionErrorHandler(VirtualInspectionViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Throwable e) {
    viewModel.postError(e);
  }

  public static Consumer<Throwable> create(VirtualInspectionViewModel viewModel) {
    return new VirtualInspectionErrorHandler(viewModel);
  }
}

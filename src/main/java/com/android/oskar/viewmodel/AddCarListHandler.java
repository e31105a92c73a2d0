/*
 * Feeds each list an RxJava stream emits into the add-car view model's handleList method.
 */
package com.android.oskar.viewmodel;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AddCarListHandler implements Consumer<List> {
  private final AddCarViewModel viewModel;

  private AddCarListHandler(AddCarViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(List cars) throws Exception {
    viewModel.handleList(cars);
  }

  public static Consumer<List> create(AddCarViewModel viewModel) {
    return new AddCarListHandler(viewModel);
  }
}

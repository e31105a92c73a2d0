/*
 * Forwards each emitted Car, together with the AddCarViewModel captured at creation, to the static
 * AddCarViewModel.onEditableCar.
 */
package com.android.oskar.viewmodel;

import com.android.oskar.data.Car;

import io.reactivex.functions.Consumer;

final class AddCarConsumer implements Consumer {
  private final AddCarViewModel viewModel;

  private AddCarConsumer(AddCarViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object obj) throws Exception {
    // An item that is not a Car fails this cast with ClassCastException.
    AddCarViewModel.onEditableCar(viewModel, ((Car) obj));
  }

  public static Consumer create(AddCarViewModel viewModel) {
    return new AddCarConsumer(viewModel);
  }
}

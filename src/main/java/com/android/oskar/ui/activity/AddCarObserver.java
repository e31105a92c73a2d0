/*
 * Adapts a LiveData observer to AddCarActivity: each emitted value is cast to Car and passed to
 * showCar.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.data.Car;

final class AddCarObserver implements android.arch.lifecycle.Observer {
  private final AddCarActivity activity;

  public static android.arch.lifecycle.Observer create(
      AddCarActivity activity) {
    return new AddCarObserver(activity);
  }

  @Override public void onChanged(Object value) {
    // A null value passes the cast and reaches showCar as null.
    this.activity.showCar((Car) value);
  }

  private AddCarObserver(AddCarActivity activity) {
    this.activity = activity;
  }
}

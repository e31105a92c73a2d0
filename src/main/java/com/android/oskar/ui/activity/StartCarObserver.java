/*
 * Observer that casts each emitted value to Car and calls StartActivity.openRegistration with it.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.data.Car;

final class StartCarObserver implements android.arch.lifecycle.Observer {
  private final StartActivity activity;

  public static android.arch.lifecycle.Observer create(
      StartActivity activity) {
    return new StartCarObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.openRegistration((Car) value);
  }

  private StartCarObserver(StartActivity activity) {
    this.activity = activity;
  }
}

/*
 * Observer that casts each emitted value to CurrentUser and hands it to
 * TripDetailsActivity.showTripFragment. A null value reaches the activity as null.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.data.CurrentUser;

final class TripDetailsUserObserver implements android.arch.lifecycle.Observer {
  private final TripDetailsActivity activity;

  public static android.arch.lifecycle.Observer create(
      TripDetailsActivity activity) {
    return new TripDetailsUserObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showTripFragment((CurrentUser) value);
  }

  private TripDetailsUserObserver(TripDetailsActivity activity) {
    this.activity = activity;
  }
}

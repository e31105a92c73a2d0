/*
 * Observer for TripDetailsActivity errors. Each value is cast to UiHandledException and passed to
 * the inherited showError, which shows its description or, for HTTP 401, the restart dialog.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.error.UiHandledException;

final class TripDetailsErrorObserver implements android.arch.lifecycle.Observer {
  private final TripDetailsActivity activity;

  public static android.arch.lifecycle.Observer create(
      TripDetailsActivity activity) {
    return new TripDetailsErrorObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showError((UiHandledException) value);
  }

  private TripDetailsErrorObserver(TripDetailsActivity activity) {
    this.activity = activity;
  }
}

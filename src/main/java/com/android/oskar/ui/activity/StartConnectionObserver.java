/*
 * Observer that hands each emitted Play Services ConnectionResult to
 * StartActivity.resolvePlayServicesError. The raw value is cast, so any other type fails with
 * ClassCastException.
 */
package com.android.oskar.ui.activity;

import com.google.android.gms.common.ConnectionResult;

final class StartConnectionObserver implements android.arch.lifecycle.Observer {
  private final StartActivity activity;

  public static android.arch.lifecycle.Observer create(
      StartActivity activity) {
    return new StartConnectionObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.resolvePlayServicesError((ConnectionResult) value);
  }

  private StartConnectionObserver(StartActivity activity) {
    this.activity = activity;
  }
}

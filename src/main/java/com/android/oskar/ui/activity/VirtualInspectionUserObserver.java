/*
 * Observer that starts the inspection session once the view model emits an authenticated
 * Record360User. It passes the user to startSession, which reads its id and token.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.network.Record360User;

final class VirtualInspectionUserObserver implements android.arch.lifecycle.Observer {
  private final VirtualInspectionActivity activity;

  public static android.arch.lifecycle.Observer create(
      VirtualInspectionActivity activity) {
    return new VirtualInspectionUserObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.startSession((Record360User) value);
  }

  private VirtualInspectionUserObserver(VirtualInspectionActivity activity) {
    this.activity = activity;
  }
}

/*
 * Observer for failures reported to StartActivity. Each value is cast to UiHandledException and
 * passed to showError, which shows its description or, for HTTP 401, the restart dialog.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.error.UiHandledException;

final class StartFailureObserver implements android.arch.lifecycle.Observer {
  private final StartActivity activity;

  public static android.arch.lifecycle.Observer create(
      StartActivity activity) {
    return new StartFailureObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showError((UiHandledException) value);
  }

  private StartFailureObserver(StartActivity activity) {
    this.activity = activity;
  }
}

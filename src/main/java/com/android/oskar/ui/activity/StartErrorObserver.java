/*
 * Observer that casts each general StartActivity error to UiHandledException and shows it through
 * showError. There, a 401 server error opens the restart dialog.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.error.UiHandledException;

final class StartErrorObserver implements android.arch.lifecycle.Observer {
  private final StartActivity activity;

  public static android.arch.lifecycle.Observer create(
      StartActivity activity) {
    return new StartErrorObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showError((UiHandledException) value);
  }

  private StartErrorObserver(StartActivity activity) {
    this.activity = activity;
  }
}

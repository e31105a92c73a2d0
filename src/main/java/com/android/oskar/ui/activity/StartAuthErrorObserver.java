/*
 * Observer for StartActivity's authentication errors. Each value is cast to UiHandledException and
 * shown through the shared showError, where HTTP 401 errors lead to the restart dialog.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.error.UiHandledException;

final class StartAuthErrorObserver implements android.arch.lifecycle.Observer {
  private final StartActivity activity;

  public static android.arch.lifecycle.Observer create(
      StartActivity activity) {
    return new StartAuthErrorObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showError((UiHandledException) value);
  }

  private StartAuthErrorObserver(StartActivity activity) {
    this.activity = activity;
  }
}

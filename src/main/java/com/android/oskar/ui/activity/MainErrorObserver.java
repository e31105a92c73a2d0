/*
 * Observer that casts each emitted error to UiHandledException and forwards it to
 * MainActivity.showError. There, a 401 server error opens the restart dialog and other errors show
 * their description.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.error.UiHandledException;

final class MainErrorObserver implements android.arch.lifecycle.Observer {
  private final MainActivity activity;

  public static android.arch.lifecycle.Observer create(
      MainActivity activity) {
    return new MainErrorObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showError((UiHandledException) value);
  }

  private MainErrorObserver(MainActivity activity) {
    this.activity = activity;
  }
}

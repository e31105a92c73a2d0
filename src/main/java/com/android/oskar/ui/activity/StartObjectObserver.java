/*
 * Observer that ignores the emitted value and shows StartActivity's login screen on every
 * emission, a null value included.
 */
package com.android.oskar.ui.activity;

final class StartObjectObserver implements android.arch.lifecycle.Observer {
  private final StartActivity activity;

  public static android.arch.lifecycle.Observer create(
      StartActivity activity) {
    return new StartObjectObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.showLoginScreen();
  }

  private StartObjectObserver(StartActivity activity) {
    this.activity = activity;
  }
}

/*
 * Observer that casts each emitted value to CurrentUser and passes it to
 * SplashActivity.onUserLoaded. A null value reaches the activity as null.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.data.CurrentUser;

final class SplashUserObserver implements android.arch.lifecycle.Observer {
  private final SplashActivity activity;

  public static android.arch.lifecycle.Observer create(
      SplashActivity activity) {
    return new SplashUserObserver(activity);
  }

  @Override public void onChanged(Object value) {
    this.activity.onUserLoaded((CurrentUser) value);
  }

  private SplashUserObserver(SplashActivity activity) {
    this.activity = activity;
  }
}

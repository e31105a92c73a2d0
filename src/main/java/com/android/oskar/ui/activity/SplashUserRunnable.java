/*
 * Deferred task that captures a SplashActivity and a CurrentUser when created. When run, it opens
 * the next screen for that user, and it keeps the activity referenced until then.
 */
package com.android.oskar.ui.activity;

import com.android.oskar.data.CurrentUser;

final class SplashUserRunnable implements Runnable {
  private final SplashActivity activity;

  private final CurrentUser user;

  public static Runnable create(SplashActivity activity,
      CurrentUser user) {
    return new SplashUserRunnable(activity, user);
  }

  @Override public void run() {
    this.activity.openNextScreen(this.user);
  }

  private SplashUserRunnable(SplashActivity activity, CurrentUser user) {
    this.activity = activity;
    this.user = user;
  }
}

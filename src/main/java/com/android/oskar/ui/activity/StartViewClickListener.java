/*
 * Click handler that runs StartActivity's search on every click, the same action that pressing
 * Enter triggers.
 */
package com.android.oskar.ui.activity;

import android.view.View;

final class StartViewClickListener implements View.OnClickListener {
  private final StartActivity activity;

  public static View.OnClickListener create(
      StartActivity activity) {
    return new StartViewClickListener(activity);
  }

  @Override public void onClick(View v) {
    this.activity.search();
  }

  private StartViewClickListener(StartActivity activity) {
    this.activity = activity;
  }
}

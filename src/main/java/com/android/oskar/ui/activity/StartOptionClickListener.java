/*
 * Click handler that asks StartActivity's carViewModel to create an editable car, always passing
 * 0L as its argument.
 */
package com.android.oskar.ui.activity;

import android.view.View;

final class StartOptionClickListener implements View.OnClickListener {
  private final StartActivity activity;

  public static View.OnClickListener create(
      StartActivity activity) {
    return new StartOptionClickListener(activity);
  }

  @Override public void onClick(View v) {
    this.activity.carViewModel.createEditableCar(0L);
  }

  private StartOptionClickListener(StartActivity activity) {
    this.activity = activity;
  }
}

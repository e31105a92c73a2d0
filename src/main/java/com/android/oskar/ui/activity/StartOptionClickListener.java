package com.android.oskar.ui.activity;

import android.view.View;

final class StartOptionClickListener implements View.OnClickListener {
  private final StartActivity activity;

  public static View.OnClickListener create(
      StartActivity activity) {
    return new StartOptionClickListener(activity);
  }

  @Override public void onClick(View v) {
    StartActivity.access$3100(this.activity, v);
  }

  private StartOptionClickListener(StartActivity activity) {
    this.activity = activity;
  }
}

package com.android.oskar.ui.activity;

import android.view.View;

final class StartButtonClickListener implements View.OnClickListener {
  private final StartActivity activity;

  public static View.OnClickListener create(
      StartActivity activity) {
    return new StartButtonClickListener(activity);
  }

  @Override public void onClick(View v) {
    StartActivity.access$3000(this.activity, v);
  }

  private StartButtonClickListener(StartActivity activity) {
    this.activity = activity;
  }
}

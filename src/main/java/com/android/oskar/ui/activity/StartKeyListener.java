package com.android.oskar.ui.activity;

import android.view.KeyEvent;
import android.view.View;

final class StartKeyListener implements View.OnKeyListener {
  private final StartActivity activity;

  public static View.OnKeyListener create(
      StartActivity activity) {
    return new StartKeyListener(activity);
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    return StartActivity.access$3300(this.activity, v, keyCode, event);
  }

  private StartKeyListener(StartActivity activity) {
    this.activity = activity;
  }
}

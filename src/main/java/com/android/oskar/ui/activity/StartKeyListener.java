/*
 * Key listener that starts a StartActivity search when the Enter key is pressed in the watched
 * view.
 */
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
    // Only the key-down of Enter starts a search and is consumed. The matching key-up and all
    // other keys return false and keep their default handling.
    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
      this.activity.search();
      return true;
    }
    return false;
  }

  private StartKeyListener(StartActivity activity) {
    this.activity = activity;
  }
}

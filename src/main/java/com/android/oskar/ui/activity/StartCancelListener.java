/*
 * Runs when a StartActivity dialog is cancelled, for example by the back key or an outside touch.
 * It resets the activity's isResolvingPlayServices flag to false and then dismisses the dialog.
 */
package com.android.oskar.ui.activity;

import android.content.DialogInterface;

final class StartCancelListener implements DialogInterface.OnCancelListener {
  private final StartActivity activity;

  public static DialogInterface.OnCancelListener create(
      StartActivity activity) {
    return new StartCancelListener(activity);
  }

  @Override public void onCancel(DialogInterface dialog) {
    this.activity.isResolvingPlayServices = false;
    dialog.dismiss();
  }

  private StartCancelListener(StartActivity activity) {
    this.activity = activity;
  }
}

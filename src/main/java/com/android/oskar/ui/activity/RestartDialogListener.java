/*
 * Click listener that sends the user back to StartActivity in a fresh task after closing the
 * current screens.
 */
package com.android.oskar.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class RestartDialogListener implements DialogInterface.OnClickListener {
  private final BaseActivity activity;

  public static DialogInterface.OnClickListener create(BaseActivity activity) {
    return new RestartDialogListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    Intent start = StartActivity.createIntent(this.activity);
    start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    // finishAffinity closes this activity and the ones below it that share its affinity.
    // StartActivity is then launched with new-task and clear-top flags, so no earlier screens of
    // that affinity remain.
    this.activity.finishAffinity();
    this.activity.startActivity(start);
  }

  private RestartDialogListener(BaseActivity activity) {
    this.activity = activity;
  }
}

/*
 * Dialog click handler that leaves the Stripe account screen and restarts the app at StartActivity
 * in a new task.
 */
package com.android.oskar.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class StripeAccountConfirmListener implements DialogInterface.OnClickListener {
  private final StripeAccountActivity activity;

  public static DialogInterface.OnClickListener create(
      StripeAccountActivity activity) {
    return new StripeAccountConfirmListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    Intent intent = StartActivity.createIntent(this.activity);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // finishAffinity clears this activity and the affinity-sharing ones beneath it. StartActivity
    // then launches with new-task and clear-top flags, leaving no earlier screens of that affinity
    // behind it.
    this.activity.finishAffinity();
    this.activity.startActivity(intent);
  }

  private StripeAccountConfirmListener(StripeAccountActivity activity) {
    this.activity = activity;
  }
}

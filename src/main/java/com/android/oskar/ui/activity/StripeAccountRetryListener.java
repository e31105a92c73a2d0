/*
 * Dialog click handler that dismisses the dialog and then finishes StripeAccountActivity,
 * returning to whatever screen lies below it. It does not repeat any request itself.
 */
package com.android.oskar.ui.activity;

import android.content.DialogInterface;

final class StripeAccountRetryListener implements DialogInterface.OnClickListener {
  private final StripeAccountActivity activity;

  public static DialogInterface.OnClickListener create(
      StripeAccountActivity activity) {
    return new StripeAccountRetryListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.activity.finish();
  }

  private StripeAccountRetryListener(StripeAccountActivity activity) {
    this.activity = activity;
  }
}

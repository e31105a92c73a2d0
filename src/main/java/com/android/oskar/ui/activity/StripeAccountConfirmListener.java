package com.android.oskar.ui.activity;

import android.content.DialogInterface;

final class StripeAccountConfirmListener implements DialogInterface.OnClickListener {
  private final StripeAccountActivity activity;

  public static DialogInterface.OnClickListener create(
      StripeAccountActivity activity) {
    return new StripeAccountConfirmListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    StripeAccountActivity.access$2700(this.activity, dialog, which);
  }

  private StripeAccountConfirmListener(StripeAccountActivity activity) {
    this.activity = activity;
  }
}

/*
 * Dialog click listener bound to one RegistrationActivity. Each click hands that activity, the
 * dialog and the pressed button index to the static RegistrationActivity.access$2800 method.
 */
package com.android.oskar.ui.activity;

import android.content.DialogInterface;

final class RegistrationCancelListener implements DialogInterface.OnClickListener {
  private final RegistrationActivity activity;

  public static DialogInterface.OnClickListener create(
      RegistrationActivity activity) {
    return new RegistrationCancelListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    RegistrationActivity.access$2800(this.activity, dialog, which);
  }

  private RegistrationCancelListener(RegistrationActivity activity) {
    this.activity = activity;
  }
}

/*
 * Shared stateless listener for registration dialogs: any button click just dismisses the dialog.
 * One static instance is reused instead of creating one per dialog.
 */
package com.android.oskar.ui.activity;

import android.content.DialogInterface;

final class RegistrationDismissListener implements DialogInterface.OnClickListener {
  private static final RegistrationDismissListener INSTANCE = new RegistrationDismissListener();

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private RegistrationDismissListener() {}
}

/*
 * Dialog button listener that dismisses the dialog whose button was pressed; one shared instance
 * serves every dialog, since it keeps no state of its own.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;

final class DialogDismissClickListener implements DialogInterface.OnClickListener {
  private static final DialogDismissClickListener INSTANCE = new DialogDismissClickListener();

  private DialogDismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

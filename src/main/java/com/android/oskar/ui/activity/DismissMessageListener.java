/*
 * Shared click listener for message dialogs: any button click dismisses the dialog. The same
 * instance is reused because it holds no state.
 */
package com.android.oskar.ui.activity;

import android.content.DialogInterface;

final class DismissMessageListener implements DialogInterface.OnClickListener {
  private static final DismissMessageListener INSTANCE = new DismissMessageListener();

  private DismissMessageListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

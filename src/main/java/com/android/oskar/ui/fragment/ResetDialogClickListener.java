/*
 * Positive-button listener for the password-reset confirmation dialog; pressing it calls the
 * forgot-password fragment's onDone, ignoring which dialog or button index triggered the click.
 */
package com.android.oskar.ui.fragment;

import android.content.DialogInterface;

final class ResetDialogClickListener implements DialogInterface.OnClickListener {
  private final ForgotPasswordFragment owner;

  private ResetDialogClickListener(ForgotPasswordFragment owner) {
    this.owner = owner;
  }

  public static DialogInterface.OnClickListener create(ForgotPasswordFragment owner) {
    return new ResetDialogClickListener(owner);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    owner.onDone();
  }
}

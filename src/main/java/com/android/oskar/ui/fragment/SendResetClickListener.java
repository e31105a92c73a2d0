/*
 * Click listener for the send button on the forgot-password screen; each click runs the same
 * validate-then-request path as pressing Enter in the email field.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class SendResetClickListener implements View.OnClickListener {
  private final ForgotPasswordFragment owner;

  private SendResetClickListener(ForgotPasswordFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(ForgotPasswordFragment owner) {
    return new SendResetClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    owner.requestPasswordReset();
  }
}

/*
 * Observer on the password-reset result; any emitted value counts as success and makes the
 * fragment hide progress and show its confirmation dialog through showResetSuccess.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class ForgotPasswordStateObserver implements Observer {
  private final ForgotPasswordFragment owner;

  private ForgotPasswordStateObserver(ForgotPasswordFragment owner) {
    this.owner = owner;
  }

  public static Observer create(ForgotPasswordFragment owner) {
    return new ForgotPasswordStateObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.showResetSuccess();
  }
}

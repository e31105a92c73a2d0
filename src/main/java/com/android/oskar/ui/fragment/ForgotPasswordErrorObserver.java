/*
 * Observer on the auth view model's UI error stream for the forgot-password screen; every emitted
 * value is cast to UiHandledException and shown through the fragment's handleError.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class ForgotPasswordErrorObserver implements Observer {
  private final ForgotPasswordFragment owner;

  private ForgotPasswordErrorObserver(ForgotPasswordFragment owner) {
    this.owner = owner;
  }

  public static Observer create(ForgotPasswordFragment owner) {
    return new ForgotPasswordErrorObserver(owner);
  }

  @Override
  public void onChanged(Object result) {
    owner.handleError((UiHandledException) result);
  }
}

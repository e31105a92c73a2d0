/*
 * Key listener on the reset email field that treats Enter as a submit.
 */
package com.android.oskar.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

final class ResetKeyListener implements View.OnKeyListener {
  private final ForgotPasswordFragment owner;

  private ResetKeyListener(ForgotPasswordFragment owner) {
    this.owner = owner;
  }

  public static View.OnKeyListener create(ForgotPasswordFragment owner) {
    return new ResetKeyListener(owner);
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    // Acting only on ACTION_DOWN makes one Enter press send a single request; returning true
    // consumes that event, while other keys return false so typing still works.
    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
        && keyCode == KeyEvent.KEYCODE_ENTER) {
      owner.requestPasswordReset();
      return true;
    }
    return false;
  }
}

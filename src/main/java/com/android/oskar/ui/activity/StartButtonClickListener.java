/*
 * Click handler that adds a new LoginFragment onto StartActivity's fragment back stack. Each click
 * creates another instance, so repeated clicks stack one more fragment on top.
 */
package com.android.oskar.ui.activity;

import android.view.View;

import com.android.oskar.ui.fragment.LoginFragment;

final class StartButtonClickListener implements View.OnClickListener {
  private final StartActivity activity;

  public static View.OnClickListener create(
      StartActivity activity) {
    return new StartButtonClickListener(activity);
  }

  @Override public void onClick(View v) {
    this.activity.showFragment(LoginFragment.newInstance());
  }

  private StartButtonClickListener(StartActivity activity) {
    this.activity = activity;
  }
}

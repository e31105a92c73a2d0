package com.android.oskar.ui.fragment;

import android.view.View;

/**
 * Click handler that ignores the clicked view and asks the login fragment to open the
 * forgot-password flow through openForgotPassword.
 */
final class ForgotPasswordClickListener implements View.OnClickListener {

    private final LoginFragment fragment;

    private ForgotPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(LoginFragment fragment) {
        return new ForgotPasswordClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.openForgotPassword();
    }
}

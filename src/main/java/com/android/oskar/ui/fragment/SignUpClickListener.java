/*
 * Sign-up button handler that starts the registration activity with its flag set to false, whereas
 * the login fragment's openRegistration passes true to the same activity.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.ui.activity.RegistrationActivity;

final class SignUpClickListener implements View.OnClickListener {

    private final LoginFragment fragment;

    private SignUpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(LoginFragment fragment) {
        return new SignUpClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(RegistrationActivity.createIntent(fragment.getContext(), false));
    }
}

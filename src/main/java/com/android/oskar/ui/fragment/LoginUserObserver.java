/*
 * Treats any current-user emission from the auth view model as a successful login, ignoring the
 * user value, and calls onLoginSuccess to save default search options and open the main screen.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class LoginUserObserver implements Observer<CurrentUser> {

    private final LoginFragment fragment;

    private LoginUserObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<CurrentUser> create(LoginFragment fragment) {
        return new LoginUserObserver(fragment);
    }

    @Override
    public void onChanged(CurrentUser o) {
        fragment.onLoginSuccess();
    }
}

/*
 * Observer registered in the login fragment's onAttach. It passes each UI error from the search
 * view model, which holds the default search saved on login, to the fragment's handleError.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class LoginSearchErrorObserver implements Observer<UiHandledException> {

    private final LoginFragment fragment;

    private LoginSearchErrorObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<UiHandledException> create(LoginFragment fragment) {
        return new LoginSearchErrorObserver(fragment);
    }

    @Override
    public void onChanged(UiHandledException e) {
        fragment.handleError(e);
    }
}

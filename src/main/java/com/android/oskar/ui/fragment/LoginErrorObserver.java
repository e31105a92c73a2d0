/*
 * Observer registered in the login fragment's onAttach. Every UI error the auth view model emits
 * goes to the fragment's inherited handleError, the same path that local validation failures take.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class LoginErrorObserver implements Observer<UiHandledException> {

    private final LoginFragment fragment;

    private LoginErrorObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<UiHandledException> create(LoginFragment fragment) {
        return new LoginErrorObserver(fragment);
    }

    @Override
    public void onChanged(UiHandledException e) {
        fragment.handleError(e);
    }
}

package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class AuthErrorObserver2 implements Observer<UiHandledException> {

    private final InsuranceInfoFragment fragment;

    private AuthErrorObserver2(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<UiHandledException> create(InsuranceInfoFragment fragment) {
        return new AuthErrorObserver2(fragment);
    }

    @Override
    public void onChanged(UiHandledException e) {
        fragment.handleError(e);
    }
}

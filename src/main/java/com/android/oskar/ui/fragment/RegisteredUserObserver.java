/*
 * Observes the auth view model's updated user, which registration mode submits through
 * registerRenter. Any emission makes the insurance fragment show its registration-complete dialog,
 * and the user value itself is ignored.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

final class RegisteredUserObserver implements Observer<CurrentUser> {

    private final InsuranceInfoFragment fragment;

    private RegisteredUserObserver(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<CurrentUser> create(InsuranceInfoFragment fragment) {
        return new RegisteredUserObserver(fragment);
    }

    @Override
    public void onChanged(CurrentUser o) {
        fragment.showRegisteredDialog();
    }
}

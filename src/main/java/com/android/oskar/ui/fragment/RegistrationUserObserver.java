/*
 * Passes each RegistrationUser draft emitted by AuthViewModel to RegistrationFragment.fillFields,
 * which writes it back into the form.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.RegistrationUser;

final class RegistrationUserObserver implements Observer {

    private final RegistrationFragment fragment;

    private RegistrationUserObserver(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    public static Observer create(RegistrationFragment fragment) {
        return new RegistrationUserObserver(fragment);
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer receives Object, so the value is cast to RegistrationUser.
        fragment.fillFields((RegistrationUser) o);
    }
}

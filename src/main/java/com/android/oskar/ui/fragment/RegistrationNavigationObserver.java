/*
 * Triggers RegistrationFragment.onEmailChecked whenever the observed email-check LiveData emits,
 * without looking at the emitted value.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class RegistrationNavigationObserver implements Observer {

    private final RegistrationFragment fragment;

    private RegistrationNavigationObserver(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    public static Observer create(RegistrationFragment fragment) {
        return new RegistrationNavigationObserver(fragment);
    }

    @Override
    public void onChanged(Object o) {
        // The value is ignored, so every emission, whatever its content, moves the registration
        // forward.
        fragment.onEmailChecked();
    }
}

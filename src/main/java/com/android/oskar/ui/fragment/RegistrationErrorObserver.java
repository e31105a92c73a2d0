/*
 * Forwards each value emitted by AuthViewModel's error LiveData to
 * RegistrationFragment.handleError.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class RegistrationErrorObserver implements Observer {

    private final RegistrationFragment fragment;

    private RegistrationErrorObserver(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    public static Observer create(RegistrationFragment fragment) {
        return new RegistrationErrorObserver(fragment);
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer receives Object, so the value is cast; the LiveData must only carry
        // UiHandledException instances.
        fragment.handleError((UiHandledException) o);
    }
}

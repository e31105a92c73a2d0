/*
 * Forwards each value emitted by the observed error LiveData to ProfileFragment.handleError.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class ProfileErrorObserver implements Observer {

    private final ProfileFragment fragment;

    private ProfileErrorObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Observer create(ProfileFragment fragment) {
        return new ProfileErrorObserver(fragment);
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer receives Object, so the value is cast; the observed LiveData must only
        // carry UiHandledException instances.
        fragment.handleError((UiHandledException) o);
    }
}

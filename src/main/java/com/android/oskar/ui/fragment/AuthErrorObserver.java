/*
 * Forwards errors from AuthViewModel to DriverLicenseFragment.handleError, so they are shown the
 * same way as errors from DriverLicenseViewModel.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class AuthErrorObserver implements Observer {

    private final DriverLicenseFragment host;

    private AuthErrorObserver(DriverLicenseFragment hst) {
        host = hst;
    }

    public static Observer create(DriverLicenseFragment host) {
        return new AuthErrorObserver(host);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        // Events that are not UiHandledException or null fail at this cast.
        this.host.handleError((UiHandledException) event);
    }
}

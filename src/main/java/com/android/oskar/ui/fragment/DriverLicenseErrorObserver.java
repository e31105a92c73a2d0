/*
 * Forwards errors from DriverLicenseViewModel to DriverLicenseFragment.handleError.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class DriverLicenseErrorObserver implements Observer {

    private final DriverLicenseFragment fragment;

    private DriverLicenseErrorObserver(DriverLicenseFragment host) {
        fragment = host;
    }

    public static Observer create(DriverLicenseFragment host) {
        return new DriverLicenseErrorObserver(host);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        // The cast accepts only UiHandledException or null; any other event type throws
        // ClassCastException.
        this.fragment.handleError((UiHandledException) event);
    }
}

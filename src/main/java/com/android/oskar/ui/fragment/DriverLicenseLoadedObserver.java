/*
 * Feeds each license loaded by DriverLicenseViewModel into DriverLicenseFragment.populate.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.data.DriverLicense;

final class DriverLicenseLoadedObserver implements Observer {

    private final DriverLicenseFragment host;

    private DriverLicenseLoadedObserver(DriverLicenseFragment hst) {
        host = hst;
    }

    public static Observer create(DriverLicenseFragment host) {
        return new DriverLicenseLoadedObserver(host);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        // The event is cast to DriverLicense; any other type throws ClassCastException.
        this.host.populate((DriverLicense) event);
    }
}

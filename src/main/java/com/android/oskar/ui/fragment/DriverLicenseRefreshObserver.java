/*
 * Calls DriverLicenseFragment.refresh on every save-result event from DriverLicenseViewModel,
 * ignoring the value; refresh hides progress and calls onDone.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class DriverLicenseRefreshObserver implements Observer {

    private final DriverLicenseFragment host;

    private DriverLicenseRefreshObserver(DriverLicenseFragment hst) {
        host = hst;
    }

    public static Observer create(DriverLicenseFragment host) {
        return new DriverLicenseRefreshObserver(host);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        this.host.refresh();
    }
}

/*
 * Opens DriverLicenseFragment inside MoreFragment, passing true to newInstance; what that flag
 * changes is decided by DriverLicenseFragment, not by this listener.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class LicenseClickListener implements View.OnClickListener {

    private final MoreFragment owner;

    private LicenseClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MoreFragment owner) {
        return new LicenseClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showFragment(DriverLicenseFragment.newInstance(true));
    }
}

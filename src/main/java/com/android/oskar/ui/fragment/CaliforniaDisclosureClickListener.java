/*
 * Click target for the California disclosure label, which is visible only while CA is the selected
 * state; it opens a fixed page through DriverLicenseFragment.openLink.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class CaliforniaDisclosureClickListener implements View.OnClickListener {

    private final DriverLicenseFragment fragment;

    private CaliforniaDisclosureClickListener(DriverLicenseFragment host) {
        fragment = host;
    }

    public static View.OnClickListener create(DriverLicenseFragment host) {
        return new CaliforniaDisclosureClickListener(host);
    }

    @Override
    public void onClick(View v) {
        fragment.openLink("https://api.carshare.example/california-cra-disclosure.htm");
    }
}

/*
 * When the disclosure part of its label is clicked, it opens a fixed disclosure page through
 * DriverLicenseFragment.openLink; the clicked view is ignored.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class DisclosureClickListener implements View.OnClickListener {

    private final DriverLicenseFragment fragment;

    private DisclosureClickListener(DriverLicenseFragment hst) {
        fragment = hst;
    }

    public static View.OnClickListener create(DriverLicenseFragment host) {
        return new DisclosureClickListener(host);
    }

    @Override
    public void onClick(View v) {
        fragment.openLink("https://api.carshare.example/disclosure.htm");
    }
}

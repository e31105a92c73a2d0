/*
 * Click target for the summary-of-rights part of a DriverLicenseFragment label; it opens a fixed
 * web page through the fragment's openLink, which starts WebActivity.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class SummaryOfRightsClickListener implements View.OnClickListener {

    private final DriverLicenseFragment host;

    private SummaryOfRightsClickListener(DriverLicenseFragment hst) {
        host = hst;
    }

    static View.OnClickListener create(DriverLicenseFragment host) {
        return new SummaryOfRightsClickListener(host);
    }

    @Override
    public void onClick(View v) {
        host.openLink("https://api.carshare.example/summary-of-rights-under-fcra.htm");
    }
}

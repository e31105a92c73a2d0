/*
 * Click target for the NY article label, which is shown only while NY is selected; it opens a
 * fixed page through DriverLicenseFragment.openLink and ignores the clicked view.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class CorrectionLawClickListener implements View.OnClickListener {

    private final DriverLicenseFragment fragment;

    private CorrectionLawClickListener(DriverLicenseFragment host) {
        fragment = host;
    }

    public static View.OnClickListener create(DriverLicenseFragment host) {
        return new CorrectionLawClickListener(host);
    }

    @Override
    public void onClick(View v) {
        fragment.openLink("https://api.carshare.example/correction-law-article23.htm");
    }
}

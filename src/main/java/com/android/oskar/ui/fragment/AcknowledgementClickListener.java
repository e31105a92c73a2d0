/*
 * Opens the acknowledgement and authorization page through DriverLicenseFragment.openLink; the
 * matching switch is required whatever state is selected.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class AcknowledgementClickListener implements View.OnClickListener {

    private final DriverLicenseFragment fragment;

    private AcknowledgementClickListener(DriverLicenseFragment host) {
        fragment = host;
    }

    public static View.OnClickListener create(DriverLicenseFragment host) {
        return new AcknowledgementClickListener(host);
    }

    @Override
    public void onClick(View v) {
        fragment.openLink("https://api.carshare.example/acknowledgement-and-authorization.htm");
    }
}

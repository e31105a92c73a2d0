/*
 * Forwards each click to OwnerTripDetailsFragment.toggleQrCodeZoom, exactly as QrCodeClickListener
 * does, so a second view drives the same zoom toggle.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class QrImageClickListener implements View.OnClickListener {

    private final OwnerTripDetailsFragment owner;

    private QrImageClickListener(OwnerTripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(OwnerTripDetailsFragment owner) {
        return new QrImageClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.toggleQrCodeZoom();
    }
}

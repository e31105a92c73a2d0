/*
 * Toggles the owner's QR code zoom; QrImageClickListener does the same, so taps on either view
 * call the same toggleQrCodeZoom method.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class QrCodeClickListener implements View.OnClickListener {

    private final OwnerTripDetailsFragment owner;

    private QrCodeClickListener(OwnerTripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(OwnerTripDetailsFragment owner) {
        return new QrCodeClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.toggleQrCodeZoom();
    }
}

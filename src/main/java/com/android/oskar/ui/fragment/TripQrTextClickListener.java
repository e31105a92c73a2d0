/*
 * Toggles the QR code zoom on the owning RenterTripDetailsFragment when the attached text view is
 * tapped.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class TripQrTextClickListener implements View.OnClickListener {

    private final RenterTripDetailsFragment screen;

    private TripQrTextClickListener(RenterTripDetailsFragment screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(RenterTripDetailsFragment screen) {
        return new TripQrTextClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        // Same call as TripQrZoomClickListener, so tapping either view toggles the same zoom.
        screen.toggleQrCodeZoom();
    }
}

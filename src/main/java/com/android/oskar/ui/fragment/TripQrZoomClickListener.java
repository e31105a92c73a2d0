/*
 * Toggles the QR code zoom on the owning RenterTripDetailsFragment when the attached view is
 * tapped.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class TripQrZoomClickListener implements View.OnClickListener {

    private final RenterTripDetailsFragment screen;

    private TripQrZoomClickListener(RenterTripDetailsFragment screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(RenterTripDetailsFragment screen) {
        return new TripQrZoomClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        // Same call as TripQrTextClickListener, so tapping either view toggles the same zoom.
        screen.toggleQrCodeZoom();
    }
}

/*
 * Starts the key pick-up flow on tap by asking the owning RenterTripDetailsFragment to show its
 * pickup dialog.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class TripPickUpKeysClickListener implements View.OnClickListener {

    private final RenterTripDetailsFragment screen;

    private TripPickUpKeysClickListener(RenterTripDetailsFragment screen) {
        this.screen = screen;
    }

    /**
     * The constructor is private; instances come only from this factory.
     */
    public static View.OnClickListener create(RenterTripDetailsFragment screen) {
        return new TripPickUpKeysClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.showPickupDialog();
    }
}

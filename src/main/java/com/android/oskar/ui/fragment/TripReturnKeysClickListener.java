/*
 * Starts the key return flow on tap by asking the owning RenterTripDetailsFragment to show its
 * drop-off dialog.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class TripReturnKeysClickListener implements View.OnClickListener {

    private final RenterTripDetailsFragment screen;

    private TripReturnKeysClickListener(RenterTripDetailsFragment screen) {
        this.screen = screen;
    }

    /**
     * The constructor is private; instances come only from this factory.
     */
    public static View.OnClickListener create(RenterTripDetailsFragment screen) {
        return new TripReturnKeysClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.showDropOffDialog();
    }
}

/*
 * Cancels the booking on tap by calling cancelBooking on the owning RenterTripDetailsFragment,
 * which does the actual work.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class TripCancelClickListener implements View.OnClickListener {

    private final RenterTripDetailsFragment screen;

    private TripCancelClickListener(RenterTripDetailsFragment screen) {
        this.screen = screen;
    }

    /**
     * The constructor is private; instances come only from this factory.
     */
    public static View.OnClickListener create(RenterTripDetailsFragment screen) {
        return new TripCancelClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.cancelBooking();
    }
}

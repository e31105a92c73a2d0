/*
 * Opens the virtual inspection screen for the trip currently held by RenterTripDetailsFragment,
 * passing that trip's id and vinNumber.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class TripInspectionClickListener implements View.OnClickListener {

    private final RenterTripDetailsFragment screen;

    private TripInspectionClickListener(RenterTripDetailsFragment screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(RenterTripDetailsFragment screen) {
        return new TripInspectionClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        // getTrip is read at click time, so a trip must already be loaded whenever this button can
        // be tapped.
        screen.showFragment(VirtualInspectionFragment.newInstance(
                screen.getTrip().id, screen.getTrip().vinNumber));
    }
}

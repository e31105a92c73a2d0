package com.android.oskar.ui.fragment;

import android.view.View;

final class TripInspectionClickListener implements View.OnClickListener {

    private final TripDetailsFragment2 screen;

    private TripInspectionClickListener(TripDetailsFragment2 screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(TripDetailsFragment2 screen) {
        return new TripInspectionClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.showFragment(VirtualInspectionFragment.newInstance(
                screen.getTrip().id, screen.getTrip().vinNumber));
    }
}

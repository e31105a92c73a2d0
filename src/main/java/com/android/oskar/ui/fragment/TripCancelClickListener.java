package com.android.oskar.ui.fragment;

import android.view.View;

final class TripCancelClickListener implements View.OnClickListener {

    private final TripDetailsFragment2 screen;

    private TripCancelClickListener(TripDetailsFragment2 screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(TripDetailsFragment2 screen) {
        return new TripCancelClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.cancelBooking();
    }
}

package com.android.oskar.ui.fragment;

import android.view.View;

final class TripQrZoomClickListener implements View.OnClickListener {

    private final TripDetailsFragment2 screen;

    private TripQrZoomClickListener(TripDetailsFragment2 screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(TripDetailsFragment2 screen) {
        return new TripQrZoomClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.onTripChanged();
    }
}

package com.android.oskar.ui.fragment;

import android.view.View;

final class TripPickUpKeysClickListener implements View.OnClickListener {

    private final TripDetailsFragment2 screen;

    private TripPickUpKeysClickListener(TripDetailsFragment2 screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(TripDetailsFragment2 screen) {
        return new TripPickUpKeysClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.showPickupDialog();
    }
}

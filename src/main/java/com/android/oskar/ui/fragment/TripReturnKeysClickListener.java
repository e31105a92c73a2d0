package com.android.oskar.ui.fragment;

import android.view.View;

final class TripReturnKeysClickListener implements View.OnClickListener {

    private final TripDetailsFragment2 screen;

    private TripReturnKeysClickListener(TripDetailsFragment2 screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(TripDetailsFragment2 screen) {
        return new TripReturnKeysClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.showDropOffDialog();
    }
}

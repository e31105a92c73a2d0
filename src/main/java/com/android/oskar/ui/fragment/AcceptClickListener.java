package com.android.oskar.ui.fragment;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {

    private final TripDetailsFragment owner;

    private AcceptClickListener(TripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TripDetailsFragment owner) {
        return new AcceptClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.checkIn();
    }
}

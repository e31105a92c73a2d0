package com.android.oskar.ui.fragment;

import android.view.View;

final class QrImageClickListener implements View.OnClickListener {

    private final TripDetailsFragment owner;

    private QrImageClickListener(TripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TripDetailsFragment owner) {
        return new QrImageClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onTripChanged();
    }
}

package com.android.oskar.ui.fragment;

import android.view.View;

final class QrCodeClickListener implements View.OnClickListener {

    private final TripDetailsFragment owner;

    private QrCodeClickListener(TripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TripDetailsFragment owner) {
        return new QrCodeClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onTripChanged();
    }
}

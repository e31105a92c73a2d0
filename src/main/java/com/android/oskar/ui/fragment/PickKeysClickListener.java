package com.android.oskar.ui.fragment;

import android.view.View;

final class PickKeysClickListener implements View.OnClickListener {

    private final TripDetailsFragment owner;

    private PickKeysClickListener(TripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TripDetailsFragment owner) {
        return new PickKeysClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showPickupDialog();
    }
}

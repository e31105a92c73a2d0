package com.android.oskar.ui.fragment;

import android.view.View;

final class DropOffClickListener implements View.OnClickListener {

    private final TripDetailsFragment owner;

    private DropOffClickListener(TripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(TripDetailsFragment owner) {
        return new DropOffClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showDropOffDialog();
    }
}

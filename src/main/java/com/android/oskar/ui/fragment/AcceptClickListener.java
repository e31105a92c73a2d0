/*
 * Asks the owning OwnerTripDetailsFragment to accept its trip on each click; the listener itself
 * does no checks and calls acceptTrip on every tap.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {

    private final OwnerTripDetailsFragment owner;

    private AcceptClickListener(OwnerTripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(OwnerTripDetailsFragment owner) {
        return new AcceptClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.acceptTrip();
    }
}

/*
 * Asks OwnerTripDetailsFragment to show its rejection dialog rather than rejecting directly,
 * unlike AcceptClickListener, which calls acceptTrip at once.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class RejectClickListener implements View.OnClickListener {

    private final OwnerTripDetailsFragment owner;

    private RejectClickListener(OwnerTripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(OwnerTripDetailsFragment owner) {
        return new RejectClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showRejectionDialog();
    }
}

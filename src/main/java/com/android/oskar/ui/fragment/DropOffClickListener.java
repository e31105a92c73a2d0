/*
 * Asks the owning OwnerTripDetailsFragment to show its drop-off dialog on each click; the listener
 * keeps only the owner reference and does no work of its own.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class DropOffClickListener implements View.OnClickListener {

    private final OwnerTripDetailsFragment owner;

    private DropOffClickListener(OwnerTripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(OwnerTripDetailsFragment owner) {
        return new DropOffClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showDropOffDialog();
    }
}

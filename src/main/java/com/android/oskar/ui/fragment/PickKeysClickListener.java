/*
 * Asks the owning OwnerTripDetailsFragment to show its pickup dialog on each click; the listener
 * carries only the owner and forwards the click without inspecting the view.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class PickKeysClickListener implements View.OnClickListener {

    private final OwnerTripDetailsFragment owner;

    private PickKeysClickListener(OwnerTripDetailsFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(OwnerTripDetailsFragment owner) {
        return new PickKeysClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showPickupDialog();
    }
}

package com.android.oskar.ui.fragment;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

/**
 * Confirms a pick-up from a dialog button: shows progress, then calls the view model's pickUp with
 * the car-provider flag and trip id.
 */
final class PickupConfirmListener implements DialogInterface.OnClickListener {

    private final BaseTripDetailsFragment fragment;

    private PickupConfirmListener(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static DialogInterface.OnClickListener create(BaseTripDetailsFragment fragment) {
        return new PickupConfirmListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is shown first and is never hidden here, so the code that reacts to the pick-up
        // outcome is left to clear it.
        this.fragment.showProgress();
        // The fragment's fields are read at click time, so currentUser and tripId must already be
        // set when the dialog is shown.
        this.fragment.tripDetailsViewModel.pickUp(this.fragment.currentUser.isCarProvider, this.fragment.tripId);
    }

}

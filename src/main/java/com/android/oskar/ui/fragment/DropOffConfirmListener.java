package com.android.oskar.ui.fragment;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

/**
 * Confirms a drop-off from a dialog button: shows progress, then calls the view model's dropOff
 * with the car-provider flag and trip id.
 */
final class DropOffConfirmListener implements DialogInterface.OnClickListener {
    private final BaseTripDetailsFragment fragment;

    private DropOffConfirmListener(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static DialogInterface.OnClickListener create(BaseTripDetailsFragment fragment) {
        return new DropOffConfirmListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener never hides the progress it shows here, so whatever handles the drop-off
        // outcome has to.
        this.fragment.showProgress();
        // currentUser and tripId are read when the button is clicked, not when the listener is
        // created, so they must be set before the dialog can be confirmed.
        this.fragment.tripDetailsViewModel.dropOff(this.fragment.currentUser.isCarProvider, this.fragment.tripId);
    }

}

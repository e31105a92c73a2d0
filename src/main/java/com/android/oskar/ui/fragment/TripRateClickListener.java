/*
 * Opens a trip-rating dialog on tap and reports its outcome back to the owning
 * RenterTripDetailsFragment.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.dialog.DialogFactory;

final class TripRateClickListener implements View.OnClickListener {

    private final RenterTripDetailsFragment screen;

    private TripRateClickListener(RenterTripDetailsFragment screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(RenterTripDetailsFragment screen) {
        return new TripRateClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        // The dialog is built with the screen's context and shown at once; the callback sends a
        // chosen comment and rating to submitRating and any dialog error to the screen's
        // handleError.
        DialogFactory.createRateTripDialog(screen.getContext(), new DialogFactory.RateTripCallback() {
            @Override
            public void onRated(String comment, int rating) {
                screen.submitRating(comment, rating);
            }

            @Override
            public void onError(UiHandledException e) {
                screen.handleError(e);
            }
        }).show();
    }
}

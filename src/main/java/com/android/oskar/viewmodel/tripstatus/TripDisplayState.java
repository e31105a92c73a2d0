/*
 * Maps a Trip's status to screen values: a title string resource from the label_owner_* set, plus
 * View visibility flags and string ids for the keys, QR, pending, rejected and action areas.
 * forTrip starts from a fresh instance with every area GONE and every id at -1. It then branches
 * on the status and overwrites only what that status shows, so an id still at -1 means no text was
 * chosen.
 */
package com.android.oskar.viewmodel.tripstatus;

import android.view.View;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.oskcar.app.R;

public class TripDisplayState {
    // UI state of trip status
    public int titleResId = -1;

    public int pickKeysVisibility = View.GONE;
    public int dropOffVisibility = View.GONE;

    public int qrHintResId = -1;
    public int qrVisibility = View.GONE;
    public int pendingVisibility = View.GONE;
    public int rejectedVisibility = View.GONE;
    public int rejectedDetailVisibility = View.GONE;

    public int actionVisibility = View.GONE;
    public int actionTextResId = -1;
    public int actionTextVisibility = View.GONE;
    public int actionButtonVisibility = View.GONE;
    public int actionButtonResId = -1;

    private TripDisplayState() {
    }

    public static TripDisplayState forTrip(Trip trip) {
        TripStatus status = trip.tripStatus;
        TripDisplayState strategy = new TripDisplayState();

        // Statuses are compared with ==, so a null tripStatus falls through every branch and
        // throws NullPointerException from getServerValue in the else, not
        // IllegalArgumentException.
        if (status == TripStatus.PENDING) {
            strategy.titleResId = R.string.label_owner_trip_pending;
            strategy.pendingVisibility = View.VISIBLE;

        } else if (status == TripStatus.CANCELED) {
            strategy.titleResId = R.string.label_owner_trip_canceled;

        } else if (status == TripStatus.APPROVED || status == TripStatus.OWNER_PUT_KEYS) {
            strategy.titleResId = R.string.label_owner_trip_approved;
            strategy.dropOffVisibility = View.VISIBLE;

            strategy.qrHintResId = R.string.label_owner_use_qr_to_put_keys;
            strategy.qrVisibility = View.VISIBLE;

            strategy.actionVisibility = View.VISIBLE;
            strategy.actionTextResId = R.string.text_drop_off;
            strategy.actionTextVisibility = View.VISIBLE;
            strategy.actionButtonResId = R.string.button_drop_off;
            strategy.actionButtonVisibility = View.VISIBLE;

        } else if (status == TripStatus.REJECTED) {
            strategy.titleResId = R.string.label_owner_trip_rejected;
            strategy.rejectedVisibility = View.VISIBLE;
            strategy.rejectedDetailVisibility = View.VISIBLE;

        } else if (status == TripStatus.COMPLETED) {
            strategy.titleResId = R.string.label_owner_trip_completed;

        } else if (status == TripStatus.ACTIVE || status == TripStatus.RENTER_CAN_PICK_UP_KEYS) {
            strategy.titleResId = R.string.label_owner_trip_active;

        } else if (status == TripStatus.RENTER_RETURN_KEYS) {
            strategy.titleResId = R.string.label_owner_trip_renter_return_keys;
        } else if (status == TripStatus.OWNER_PICK_KEYS) {
            strategy.titleResId = R.string.label_owner_trip_owner_pick_keys;
            strategy.pickKeysVisibility = View.VISIBLE;
            strategy.dropOffVisibility = View.VISIBLE;

            strategy.qrHintResId = R.string.label_owner_use_qr_to_get_keys;
            strategy.qrVisibility = View.VISIBLE;

            strategy.actionVisibility = View.VISIBLE;
            strategy.actionTextResId = R.string.text_pick_up;
            strategy.actionTextVisibility = View.VISIBLE;

            strategy.actionButtonResId = R.string.button_pick_up;
            strategy.actionButtonVisibility = View.VISIBLE;
        } else {
            throw new IllegalArgumentException("Unhandled TripStatus: "
                    + status.getServerValue());
        }

        return strategy;
    }
}

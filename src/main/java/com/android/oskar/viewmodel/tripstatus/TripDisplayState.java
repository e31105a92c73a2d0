/*
 * Maps a Trip's status to screen values: a title string resource from the label_owner_* set, plus
 * View visibility flags and string ids for the keys, QR, pending, rejected and action areas.
 * fromTrip starts from a fresh instance with every area GONE and every id at -1. It then branches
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
    public int statusText = -1;

    public int pickupReadyVisibility = View.GONE;
    public int qrHintVisibility = View.GONE;

    public int qrHintRes = -1;
    public int qrVisibility = View.GONE;
    public int actionButtonsVisibility = View.GONE;
    public int rejectionReasonLabelVisibility = View.GONE;
    public int rejectionReasonVisibility = View.GONE;

    public int qrCodeVisibility = View.GONE;
    public int dropOffTextRes = -1;
    public int dropOffTextVisibility = View.GONE;
    public int dropOffButtonVisibility = View.GONE;
    public int dropOffButtonRes = -1;

    private TripDisplayState() {
    }

    public static TripDisplayState fromTrip(Trip trip) {
        TripStatus status = trip.tripStatus;
        TripDisplayState strategy = new TripDisplayState();

        // Statuses are compared with ==, so a null tripStatus falls through every branch and
        // throws NullPointerException from getServerValue in the else, not
        // IllegalArgumentException.
        if (status == TripStatus.PENDING) {
            strategy.statusText = R.string.label_owner_trip_pending;
            strategy.actionButtonsVisibility = View.VISIBLE;

        } else if (status == TripStatus.CANCELED) {
            strategy.statusText = R.string.label_owner_trip_canceled;

        } else if (status == TripStatus.APPROVED || status == TripStatus.OWNER_PUT_KEYS) {
            strategy.statusText = R.string.label_owner_trip_approved;
            strategy.qrHintVisibility = View.VISIBLE;

            strategy.qrHintRes = R.string.label_owner_use_qr_to_put_keys;
            strategy.qrVisibility = View.VISIBLE;

            strategy.qrCodeVisibility = View.VISIBLE;
            strategy.dropOffTextRes = R.string.text_drop_off;
            strategy.dropOffTextVisibility = View.VISIBLE;
            strategy.dropOffButtonRes = R.string.button_drop_off;
            strategy.dropOffButtonVisibility = View.VISIBLE;

        } else if (status == TripStatus.REJECTED) {
            strategy.statusText = R.string.label_owner_trip_rejected;
            strategy.rejectionReasonLabelVisibility = View.VISIBLE;
            strategy.rejectionReasonVisibility = View.VISIBLE;

        } else if (status == TripStatus.COMPLETED) {
            strategy.statusText = R.string.label_owner_trip_completed;

        } else if (status == TripStatus.ACTIVE || status == TripStatus.RENTER_CAN_PICK_UP_KEYS) {
            strategy.statusText = R.string.label_owner_trip_active;

        } else if (status == TripStatus.RENTER_RETURN_KEYS) {
            strategy.statusText = R.string.label_owner_trip_renter_return_keys;
        } else if (status == TripStatus.OWNER_PICK_KEYS) {
            strategy.statusText = R.string.label_owner_trip_owner_pick_keys;
            strategy.pickupReadyVisibility = View.VISIBLE;
            strategy.qrHintVisibility = View.VISIBLE;

            strategy.qrHintRes = R.string.label_owner_use_qr_to_get_keys;
            strategy.qrVisibility = View.VISIBLE;

            strategy.qrCodeVisibility = View.VISIBLE;
            strategy.dropOffTextRes = R.string.text_pick_up;
            strategy.dropOffTextVisibility = View.VISIBLE;

            strategy.dropOffButtonRes = R.string.button_pick_up;
            strategy.dropOffButtonVisibility = View.VISIBLE;
        } else {
            throw new IllegalArgumentException("Unhandled TripStatus: "
                    + status.getServerValue());
        }

        return strategy;
    }
}

/*
 * Builds screen values for a Trip from its status, using the label_renter_* titles, visibility
 * flags for the pending, rejected, keys, approved, active, rating and return-keys areas, and an
 * optional action text and button. forTrip fills a fresh instance whose areas default to GONE and
 * whose ids default to -1, setting only what each status turns on. alreadyRated is the only other
 * Trip field it reads.
 */
package com.android.oskar.viewmodel.tripstatus;

import android.view.View;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.oskcar.app.R;

public class TripViewStrategy {
    // UI state of trip status
    public int titleResId = -1;
    public int pendingVisibility = View.GONE;
    public int rejectedVisibility = View.GONE;
    public int keysVisibility = View.GONE;
    public int approvedVisibility = View.GONE;
    public int activeVisibility = View.GONE;
    public int ratingVisibility = View.GONE;
    public int returnKeysVisibility = View.GONE;
    public int actionButtonResId = -1;
    public int actionButtonVisibility = View.GONE;
    public int actionTextResId = -1;
    public int actionTextVisibility = View.GONE;


    private TripViewStrategy() {
    }

    public static TripViewStrategy forTrip(Trip trip) {
        TripStatus status = trip.tripStatus;
        TripViewStrategy strategy = new TripViewStrategy();

        if (status == TripStatus.PENDING) {
            strategy.titleResId = R.string.label_renter_trip_pending;
            strategy.pendingVisibility = View.VISIBLE;
            strategy.approvedVisibility = View.VISIBLE;

        } else if (status == TripStatus.CANCELED) {
            strategy.titleResId = R.string.label_renter_trip_canceled;

        } else if (status == TripStatus.APPROVED || status == TripStatus.OWNER_PUT_KEYS) {
            strategy.titleResId = R.string.label_renter_trip_approved;
            strategy.approvedVisibility = View.VISIBLE;

        } else if (status == TripStatus.REJECTED) {
            strategy.titleResId = R.string.label_renter_trip_rejected;
            strategy.rejectedVisibility = View.VISIBLE;

        } else if (status == TripStatus.COMPLETED || status == TripStatus.OWNER_PICK_KEYS) {
            strategy.titleResId = R.string.label_renter_trip_completed;
            strategy.ratingVisibility = trip.alreadyRated ? View.GONE : View.VISIBLE;

        } else if (status == TripStatus.ACTIVE) {
            strategy.titleResId = R.string.label_renter_trip_active;
            strategy.activeVisibility = View.VISIBLE;

        } else if (status == TripStatus.RENTER_RETURN_KEYS) {
            strategy.titleResId = R.string.label_renter_trip_renter_return_keys;
            strategy.keysVisibility = View.VISIBLE;
            strategy.actionTextVisibility = View.VISIBLE;
            strategy.returnKeysVisibility = View.VISIBLE;
            strategy.actionButtonResId = R.string.button_drop_off;
            strategy.actionButtonVisibility = View.VISIBLE;
            strategy.actionTextResId = R.string.text_drop_off;

        } else if (status == TripStatus.RENTER_CAN_PICK_UP_KEYS) {
            strategy.titleResId = R.string.label_renter_trip_approved;
            strategy.keysVisibility = View.VISIBLE;
            strategy.actionTextVisibility = View.VISIBLE;
            strategy.approvedVisibility = View.VISIBLE;
            strategy.returnKeysVisibility = View.VISIBLE;
            strategy.actionButtonResId = R.string.button_pick_up;
            strategy.actionButtonVisibility = View.VISIBLE;
            strategy.actionTextResId = R.string.text_pick_up;
        } else {
            throw new IllegalArgumentException("Unhandled trip status: "
                    + status.getServerValue());
        }

        return strategy;
    }
}

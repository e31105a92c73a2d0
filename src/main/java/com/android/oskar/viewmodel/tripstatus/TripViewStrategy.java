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
    public int statusTextRes = -1;
    public int pendingLabelVisibility = View.GONE;
    public int rejectionVisibility = View.GONE;
    public int qrVisibility = View.GONE;
    public int cancelVisibility = View.GONE;
    public int inspectionVisibility = View.GONE;
    public int rateVisibility = View.GONE;
    public int qrCodeTextVisibility = View.GONE;
    public int dropOffButtonTextRes = -1;
    public int dropOffButtonVisibility = View.GONE;
    public int dropOffTextRes = -1;
    public int dropOffTextVisibility = View.GONE;


    private TripViewStrategy() {
    }

    public static TripViewStrategy forTrip(Trip trip) {
        TripStatus status = trip.tripStatus;
        TripViewStrategy strategy = new TripViewStrategy();

        if (status == TripStatus.PENDING) {
            strategy.statusTextRes = R.string.label_renter_trip_pending;
            strategy.pendingLabelVisibility = View.VISIBLE;
            strategy.cancelVisibility = View.VISIBLE;

        } else if (status == TripStatus.CANCELED) {
            strategy.statusTextRes = R.string.label_renter_trip_canceled;

        } else if (status == TripStatus.APPROVED || status == TripStatus.OWNER_PUT_KEYS) {
            strategy.statusTextRes = R.string.label_renter_trip_approved;
            strategy.cancelVisibility = View.VISIBLE;

        } else if (status == TripStatus.REJECTED) {
            strategy.statusTextRes = R.string.label_renter_trip_rejected;
            strategy.rejectionVisibility = View.VISIBLE;

        } else if (status == TripStatus.COMPLETED || status == TripStatus.OWNER_PICK_KEYS) {
            strategy.statusTextRes = R.string.label_renter_trip_completed;
            strategy.rateVisibility = trip.alreadyRated ? View.GONE : View.VISIBLE;

        } else if (status == TripStatus.ACTIVE) {
            strategy.statusTextRes = R.string.label_renter_trip_active;
            strategy.inspectionVisibility = View.VISIBLE;

        } else if (status == TripStatus.RENTER_RETURN_KEYS) {
            strategy.statusTextRes = R.string.label_renter_trip_renter_return_keys;
            strategy.qrVisibility = View.VISIBLE;
            strategy.dropOffTextVisibility = View.VISIBLE;
            strategy.qrCodeTextVisibility = View.VISIBLE;
            strategy.dropOffButtonTextRes = R.string.button_drop_off;
            strategy.dropOffButtonVisibility = View.VISIBLE;
            strategy.dropOffTextRes = R.string.text_drop_off;

        } else if (status == TripStatus.RENTER_CAN_PICK_UP_KEYS) {
            strategy.statusTextRes = R.string.label_renter_trip_approved;
            strategy.qrVisibility = View.VISIBLE;
            strategy.dropOffTextVisibility = View.VISIBLE;
            strategy.cancelVisibility = View.VISIBLE;
            strategy.qrCodeTextVisibility = View.VISIBLE;
            strategy.dropOffButtonTextRes = R.string.button_pick_up;
            strategy.dropOffButtonVisibility = View.VISIBLE;
            strategy.dropOffTextRes = R.string.text_pick_up;
        } else {
            throw new IllegalArgumentException("Unhandled trip status: "
                    + status.getServerValue());
        }

        return strategy;
    }
}

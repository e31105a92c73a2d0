/*
 * Checks how a trip's status becomes screen state: TripDisplayState.fromTrip for the owner's trip
 * details and TripViewStrategy.forTrip for the renter's. Each maps the status, and for rating the
 * already-rated flag, to View visibilities and string resource ids. This is plain JUnit, since the
 * assertions only compare int constants.
 */
package com.android.oskar.viewmodel.tripstatus;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.android.oskar.data.Trip;
import com.android.oskar.data.TripStatus;
import com.oskcar.app.R;

import org.junit.Test;

/** What the trip details screens show for each trip status, for the owner and for the renter. */
public class TripStatusStrategyTest {

    /**
     * Every field other than status and the rated flag is null, zero or a fixed text, so each
     * assertion depends only on those two.
     */
    private static Trip trip(TripStatus status, boolean alreadyRated) {
        return Trip.create(1, "Make", "Model", "2016", null, status, null, null, 0, null, null, null, null,
                null, null, null, null, alreadyRated, null, null, null, null);
    }

    @Test
    public void ownerAcceptsOrRejectsOnlyAPendingRequest() {
        // A PENDING trip shows the pending label and the accept/reject buttons, but no QR code
        // yet.
        TripDisplayState pending = TripDisplayState.fromTrip(trip(TripStatus.PENDING, false));
        assertEquals(R.string.label_owner_trip_pending, pending.statusText);
        assertEquals(View.VISIBLE, pending.actionButtonsVisibility);
        assertEquals(View.GONE, pending.qrVisibility);

        // A REJECTED trip hides the action buttons and shows the rejection reason.
        TripDisplayState rejected = TripDisplayState.fromTrip(trip(TripStatus.REJECTED, false));
        assertEquals(View.GONE, rejected.actionButtonsVisibility);
        assertEquals(View.VISIBLE, rejected.rejectionReasonVisibility);
    }

    @Test
    public void ownerDropsOffKeysWhenApprovedAndPicksThemUpAfterTheTrip() {
        // At OWNER_PUT_KEYS the QR code is shown with the drop-off hint and button, and the
        // pickup-ready notice stays hidden.
        TripDisplayState putKeys = TripDisplayState.fromTrip(trip(TripStatus.OWNER_PUT_KEYS, false));
        assertEquals(View.VISIBLE, putKeys.qrVisibility);
        assertEquals(R.string.label_owner_use_qr_to_put_keys, putKeys.qrHintRes);
        assertEquals(R.string.button_drop_off, putKeys.dropOffButtonRes);
        assertEquals(View.GONE, putKeys.pickupReadyVisibility);

        // At OWNER_PICK_KEYS the same button reads "pick up" and the pickup-ready notice appears.
        TripDisplayState pickKeys = TripDisplayState.fromTrip(trip(TripStatus.OWNER_PICK_KEYS, false));
        assertEquals(R.string.label_owner_use_qr_to_get_keys, pickKeys.qrHintRes);
        assertEquals(R.string.button_pick_up, pickKeys.dropOffButtonRes);
        assertEquals(View.VISIBLE, pickKeys.pickupReadyVisibility);
    }

    @Test
    public void renterSeesTheQrCodeOnlyAtTheKiosk() {
        // An APPROVED renter can still cancel, but has no QR code before the kiosk step.
        TripViewStrategy approved = TripViewStrategy.forTrip(trip(TripStatus.APPROVED, false));
        assertEquals(View.VISIBLE, approved.cancelVisibility);
        assertEquals(View.GONE, approved.qrVisibility);

        // At RENTER_CAN_PICK_UP_KEYS the QR code is shown with the pick-up button.
        TripViewStrategy pickUp = TripViewStrategy.forTrip(trip(TripStatus.RENTER_CAN_PICK_UP_KEYS, false));
        assertEquals(View.VISIBLE, pickUp.qrVisibility);
        assertEquals(R.string.button_pick_up, pickUp.dropOffButtonTextRes);

        // At RENTER_RETURN_KEYS cancelling is no longer offered, and the button reads "drop off".
        TripViewStrategy returnKeys = TripViewStrategy.forTrip(trip(TripStatus.RENTER_RETURN_KEYS, false));
        assertEquals(View.GONE, returnKeys.cancelVisibility);
        assertEquals(R.string.button_drop_off, returnKeys.dropOffButtonTextRes);

        // An ACTIVE trip offers the inspection and no QR code.
        TripViewStrategy active = TripViewStrategy.forTrip(trip(TripStatus.ACTIVE, false));
        assertEquals(View.VISIBLE, active.inspectionVisibility);
        assertEquals(View.GONE, active.qrVisibility);
    }

    @Test
    public void renterRatesACompletedTripOnlyOnce() {
        assertEquals(View.VISIBLE, TripViewStrategy.forTrip(trip(TripStatus.COMPLETED, false)).rateVisibility);
        // With alreadyRated set, a COMPLETED trip hides the rating.
        assertEquals(View.GONE, TripViewStrategy.forTrip(trip(TripStatus.COMPLETED, true)).rateVisibility);
        // Rating is also offered at OWNER_PICK_KEYS, not only at COMPLETED.
        assertEquals(View.VISIBLE, TripViewStrategy.forTrip(trip(TripStatus.OWNER_PICK_KEYS, false)).rateVisibility);
    }
}

/*
 * Opens a map at the trip's kiosk through MapLauncher, passing the owner's context with the
 * kiosk's latitude, longitude and full address.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.data.Trip;
import com.android.oskar.util.MapLauncher;

final class TripAddressClickListener implements View.OnClickListener {

    private final OwnerTripDetailsFragment owner;
    /**
     * Captured at creation, so this listener keeps showing this trip's kiosk until a new listener
     * replaces it.
     */
    private final Trip trip;

    private TripAddressClickListener(OwnerTripDetailsFragment owner, Trip trip) {
        this.owner = owner;
        this.trip = trip;
    }

    public static View.OnClickListener create(OwnerTripDetailsFragment owner, Trip trip) {
        return new TripAddressClickListener(owner, trip);
    }

    @Override
    public void onClick(View view) {
        MapLauncher.launch(owner.getContext(), trip.kioskLatitude, trip.kioskLongitude, trip.fullAddress);
    }
}

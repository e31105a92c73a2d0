/*
 * Click handler for the accept button of a pending trip. It holds the trip bound to that row, and
 * on click it passes the trip to the adapter listener's onTripAccept.
 */
package com.android.oskar.ui.adapters;

import android.view.View;

import com.android.oskar.data.Trip;

final class TripAcceptClickListener implements View.OnClickListener {

    private final TripAdapter adapter;
    private final Trip trip;

    private TripAcceptClickListener(TripAdapter adapter, Trip trip) {
        this.adapter = adapter;
        this.trip = trip;
    }

    public static View.OnClickListener create(TripAdapter adapter, Trip trip) {
        return new TripAcceptClickListener(adapter, trip);
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTripAccept(trip);
    }
}

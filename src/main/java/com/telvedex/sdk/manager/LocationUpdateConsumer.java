/*
 * Handles each location update: a non-null location replaces the provider's lastLocation, while a
 * null one keeps the previous value, so a known position is never erased. Each of the three cases
 * is logged.
 */
package com.telvedex.sdk.manager;

import android.location.Location;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class LocationUpdateConsumer implements Consumer {
    private final LocationProvider provider;

    private LocationUpdateConsumer(LocationProvider provider) {
        this.provider = provider;
    }

    public static Consumer create(LocationProvider provider) {
        return new LocationUpdateConsumer(provider);
    }

    @Override
    public void accept(Object value) throws Exception {

        // The update stream must emit Location objects, or this cast throws.
        Location location = (Location) value;

        if (location != null) {

            Timber.i("New location (" + location.getLatitude() + ", " + location.getLongitude() + ")");

            provider.lastLocation = location;

        } else if (provider.lastLocation != null) {

            Timber.i("Unchanged location (" + provider.lastLocation.getLatitude() + ", " + provider.lastLocation.getLongitude() + ")");

        } else {

            Timber.i("Location remains null");

        }
    }
}

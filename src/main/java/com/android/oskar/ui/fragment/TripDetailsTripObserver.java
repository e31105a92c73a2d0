/*
 * Forwards each emitted value, cast to Trip, to BaseTripDetailsFragment's static notifyTripLoaded
 * together with the stored fragment. Instances come only from create. A null value reaches the
 * fragment as null, and any non-Trip value throws ClassCastException at the cast.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.data.Trip;

final class TripDetailsTripObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private TripDetailsTripObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new TripDetailsTripObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        BaseTripDetailsFragment.notifyTripLoaded(this.fragment, (Trip) o);
    }

}

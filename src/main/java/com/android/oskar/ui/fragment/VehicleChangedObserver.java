/*
 * Feeds each Car emitted by the observed LiveData into the add-car fragment's populateCar. The
 * fragment is updated whenever new vehicle data is posted.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.data.Car;

final class VehicleChangedObserver implements Observer {
    private final AddCarFragment fragment;

    private VehicleChangedObserver(AddCarFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(AddCarFragment fragment) {
        return new VehicleChangedObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // The cast assumes Car payloads; null reaches populateCar as null.
        this.fragment.populateCar((Car) o);
    }
}

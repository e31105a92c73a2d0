/*
 * Hands each Car emitted by the observed LiveData to the fragment's onCarLoaded. The fragment can
 * react to a loaded vehicle without implementing Observer.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.data.Car;

final class VehicleSelectedObserver implements Observer {
    private final AddCarFragment fragment;

    private VehicleSelectedObserver(AddCarFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(AddCarFragment fragment) {
        return new VehicleSelectedObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // The cast expects only Car values; null arrives at onCarLoaded as null.
        this.fragment.onCarLoaded((Car) o);
    }
}

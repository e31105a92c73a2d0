package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.data.Trip;

final class TripObserver2 implements Observer {
    private final TripDetailsFragment3 fragment;

    private TripObserver2(TripDetailsFragment3 fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(TripDetailsFragment3 fragment) {
        return new TripObserver2(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        TripDetailsFragment3.notifyTripLoaded(this.fragment, (Trip) o);
    }

}

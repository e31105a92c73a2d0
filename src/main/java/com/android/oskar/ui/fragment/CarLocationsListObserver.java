/*
 * Pushes each new list of car locations from the view model into the LocationAdapter shown by
 * CarLocationsFragment.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.data.CarLocation;
import com.android.oskar.ui.adapters.LocationAdapter;

import java.util.List;

final class CarLocationsListObserver implements Observer {

    private final LocationAdapter adapter;

    private CarLocationsListObserver(LocationAdapter host) {
        adapter = host;
    }

    public static Observer create(LocationAdapter host) {
        return new CarLocationsListObserver(host);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(@Nullable Object event) {
        // The unchecked cast only checks for a List, so a list holding other element types fails
        // later, when an element is read.
        this.adapter.setLocations((List<CarLocation>) event);
    }
}

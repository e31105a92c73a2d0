/*
 * Bridges a lifecycle Observer to StartActivity: each value the observed source emits is cast to a
 * LatLng and passed to onLocationResolved, so the activity gets resolved locations without
 * implementing Observer itself.
 */
package com.android.oskar.ui.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

final class StartActivityLatLngObserver implements Observer {

    private final StartActivity activity;

    private StartActivityLatLngObserver(StartActivity activity) {
        this.activity = activity;
    }

    public static Observer create(StartActivity activity) {
        return new StartActivityLatLngObserver(activity);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // A null value passes the cast as null; any other non-LatLng value throws
        // ClassCastException here.
        activity.onLocationResolved((LatLng) o);
    }
}

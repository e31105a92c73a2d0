/*
 * Forwards each error event from CarLocationsViewModel to the fragment's handleError.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class CarLocationsErrorObserver implements Observer {

    private final CarLocationsFragment fragment;

    private CarLocationsErrorObserver(CarLocationsFragment host) {
        fragment = host;
    }

    public static Observer create(CarLocationsFragment host) {
        return new CarLocationsErrorObserver(host);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        // Only a UiHandledException or null passes this cast; any other event type throws
        // ClassCastException.
        this.fragment.handleError((UiHandledException) event);
    }
}

/*
 * Turns every save-result event into a call to the fragment's closeScreen, which finishes the
 * host activity; the event value is ignored.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class CarLocationsCloseObserver implements Observer {

    private final CarLocationsFragment fragment;

    private CarLocationsCloseObserver(CarLocationsFragment host) {
        fragment = host;
    }

    public static Observer create(CarLocationsFragment host) {
        return new CarLocationsCloseObserver(host);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        this.fragment.closeScreen();
    }
}

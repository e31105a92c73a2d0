/*
 * Observes the own-car view model's delete result. Any emission, whatever its value, ends the
 * progress indicator that the car list shows when a deletion starts.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class CarDeletedObserver implements Observer<Object> {

    private final CarListingFragment fragment;

    private CarDeletedObserver(CarListingFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<Object> create(CarListingFragment fragment) {
        return new CarDeletedObserver(fragment);
    }

    @Override
    public void onChanged(Object o) {
        fragment.onActionComplete();
    }
}

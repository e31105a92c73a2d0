/*
 * Relays each LiveData update to AddCarFragment.showCarLocation, casting the raw value to
 * CarLocation; a value of any other type would throw ClassCastException, while null passes through
 * unchanged.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CarLocation;

final class CarLocationObserver implements Observer {

    private final AddCarFragment owner;

    private CarLocationObserver(AddCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(AddCarFragment owner) {
        return new CarLocationObserver(owner);
    }

    @Override
    public void onChanged(Object t) {
        owner.showCarLocation((CarLocation) t);
    }
}

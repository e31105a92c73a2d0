/*
 * Observer attached in the car list's onStart. It hands every list of short car records emitted by
 * the own-car view model to the fragment, which replaces the adapter's contents.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.ShortCar;

import java.util.List;

final class CarsLoadedObserver implements Observer<List<ShortCar>> {

    private final CarListingFragment fragment;

    private CarsLoadedObserver(CarListingFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<List<ShortCar>> create(CarListingFragment fragment) {
        return new CarsLoadedObserver(fragment);
    }

    @Override
    public void onChanged(List<ShortCar> cars) {
        fragment.showCars(cars);
    }
}

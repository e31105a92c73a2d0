/*
 * Observer registered in the car list's onAttach. It passes each UI error emitted by the own-car
 * view model straight to the fragment's inherited handleError method.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class CarListErrorObserver implements Observer<UiHandledException> {

    private final CarListingFragment fragment;

    private CarListErrorObserver(CarListingFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<UiHandledException> create(CarListingFragment fragment) {
        return new CarListErrorObserver(fragment);
    }

    @Override
    public void onChanged(UiHandledException e) {
        fragment.handleError(e);
    }
}

/*
 * Casts each observed value to Trip and passes it to the owner's onTripBooked; values of any other
 * type make the cast throw.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.Trip;

final  class TripObserver implements Observer {
    private final BookCarFragment owner;

    private TripObserver(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new TripObserver(owner);
    }

    @Override
    public void onChanged(Object value) {
        owner.onTripBooked((Trip)value);
    }
}

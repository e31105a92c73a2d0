package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

/**
 * Observer that casts each emitted value to Long and forwards it to the booking fragment's
 * showPrice; with the raw Observer type, this cast is the only type check.
 */
final  class BookingPriceObserver implements Observer {
    private final BookCarFragment owner;

    private BookingPriceObserver(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new BookingPriceObserver(owner);
    }

    @Override
    public void onChanged(Object value) {
        owner.showPrice((Long)value);
    }
}

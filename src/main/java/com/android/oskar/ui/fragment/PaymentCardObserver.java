package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

/**
 * Observer that ignores the emitted value: any change, including null, makes BookCarFragment call
 * requestBooking.
 */
final  class PaymentCardObserver implements Observer {
    private final BookCarFragment owner;

    private PaymentCardObserver(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new PaymentCardObserver(owner);
    }

    @Override
    public void onChanged(Object value) {
        owner.requestBooking();
    }
}

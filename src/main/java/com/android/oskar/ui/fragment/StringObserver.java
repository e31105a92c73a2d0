package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final  class StringObserver implements Observer {
    private final BookCarFragment owner;

    private StringObserver(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new StringObserver(owner);
    }

    @Override
    public void onChanged(Object value) {
        owner.requestBooking();
    }
}

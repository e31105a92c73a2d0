package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final  class LongObserver implements Observer {
    private final BookCarFragment owner;

    private LongObserver(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new LongObserver(owner);
    }

    @Override
    public void onChanged(Object value) {
        owner.showPrice((Long)value);
    }
}

package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import java.util.List;

final class TripListObserver implements Observer {

    private final AddCarFragment screen;

    private TripListObserver(AddCarFragment screen) {
        this.screen = screen;
    }

    public static Observer create(AddCarFragment screen) {
        return new TripListObserver(screen);
    }

    @Override
    public void onChanged(Object o) {
        screen.setYears((List) o);
    }
}

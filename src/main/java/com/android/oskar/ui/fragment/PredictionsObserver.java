package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import java.util.List;

final class PredictionsObserver implements Observer {

    private final AddCarFragment screen;

    private PredictionsObserver(AddCarFragment screen) {
        this.screen = screen;
    }

    public static Observer create(AddCarFragment screen) {
        return new PredictionsObserver(screen);
    }

    @Override
    public void onChanged(Object o) {
        screen.setMakes((List) o);
    }
}

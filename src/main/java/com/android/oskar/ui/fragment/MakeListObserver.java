package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import java.util.List;

/**
 * Observer that casts each emitted value to a raw List and forwards it to AddCarFragment.setMakes;
 * the element types are not checked here.
 */
final class MakeListObserver implements Observer {

    private final AddCarFragment screen;

    private MakeListObserver(AddCarFragment screen) {
        this.screen = screen;
    }

    public static Observer create(AddCarFragment screen) {
        return new MakeListObserver(screen);
    }

    @Override
    public void onChanged(Object o) {
        screen.setMakes((List) o);
    }
}

/*
 * Hands each emitted value, as a raw, unchecked List, to AddCarFragment's setYears. Nothing here
 * checks the element type.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import java.util.List;

final class YearListObserver implements Observer {

    private final AddCarFragment screen;

    private YearListObserver(AddCarFragment screen) {
        this.screen = screen;
    }

    public static Observer create(AddCarFragment screen) {
        return new YearListObserver(screen);
    }

    @Override
    public void onChanged(Object o) {
        screen.setYears((List) o);
    }
}

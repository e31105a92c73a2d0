package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class BookingRefreshObserver implements Observer {
    private final TripDetailsFragment3 fragment;

    private BookingRefreshObserver(TripDetailsFragment3 fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(TripDetailsFragment3 fragment) {
        return new BookingRefreshObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        this.fragment.onBookingChanged();
    }
}

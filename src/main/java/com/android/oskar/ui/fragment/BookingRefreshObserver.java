/*
 * Forwards every change of the observed LiveData to the fragment's onBookingChanged hook. The
 * emitted value is ignored, so a change of any kind, even null, triggers the same refresh.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class BookingRefreshObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private BookingRefreshObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new BookingRefreshObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // Only the fact that something changed matters here; the payload never reaches the
        // fragment.
        this.fragment.onBookingChanged();
    }
}

/*
 * Observer that casts each emitted value to UiHandledException and routes it into the trip-details
 * fragment's shared handleError, so any BaseTripDetailsFragment subclass reports booking errors
 * through the same path.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class BookingErrorObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private BookingErrorObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new BookingErrorObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // A null emission passes the cast without error and reaches handleError as null.
        fragment.handleError((UiHandledException) o);
    }
}

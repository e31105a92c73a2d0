/*
 * Routes trip errors to the same handleError that CurrentUserErrorObserver uses. Both error
 * streams are therefore handled by one method.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class TripErrorObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private TripErrorObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new TripErrorObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // A value of any type other than UiHandledException would fail this cast with a
        // ClassCastException.
        fragment.handleError((UiHandledException) o);
    }
}

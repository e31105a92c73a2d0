/*
 * Forwards each emitted value, cast to CurrentUser, to BaseTripDetailsFragment's static
 * notifyCurrentUserLoaded along with the fragment it was created for. Instances come only from
 * create, because the constructor is private. A null value passes the cast as null, and a value of
 * another type throws ClassCastException.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.data.CurrentUser;

final class TripDetailsCurrentUserObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private TripDetailsCurrentUserObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new TripDetailsCurrentUserObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        BaseTripDetailsFragment.notifyCurrentUserLoaded(this.fragment, (CurrentUser) o);
    }

}

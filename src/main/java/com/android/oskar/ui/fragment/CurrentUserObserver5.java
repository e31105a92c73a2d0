package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.data.CurrentUser;

final class CurrentUserObserver5 implements Observer {
    private final TripDetailsFragment3 fragment;

    private CurrentUserObserver5(TripDetailsFragment3 fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(TripDetailsFragment3 fragment) {
        return new CurrentUserObserver5(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        TripDetailsFragment3.notifyCurrentUserLoaded(this.fragment, (CurrentUser) o);
    }

}

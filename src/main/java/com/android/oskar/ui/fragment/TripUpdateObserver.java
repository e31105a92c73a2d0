package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class TripUpdateObserver implements Observer {
    private final TripDetailsFragment3 fragment;

    private TripUpdateObserver(TripDetailsFragment3 fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(TripDetailsFragment3 fragment) {
        return new TripUpdateObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.setupToolbar();
    }

}

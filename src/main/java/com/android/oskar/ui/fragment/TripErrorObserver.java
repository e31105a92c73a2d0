package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class TripErrorObserver implements Observer {
    private final TripDetailsFragment3 fragment;

    private TripErrorObserver(TripDetailsFragment3 fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(TripDetailsFragment3 fragment) {
        return new TripErrorObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.handleError((UiHandledException) o);
    }
}

package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class PhotoObserver implements Observer {
    private final TripDetailsFragment3 fragment;

    private PhotoObserver(TripDetailsFragment3 fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(TripDetailsFragment3 fragment) {
        return new PhotoObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.showPhoto((Bitmap) o);
    }

}

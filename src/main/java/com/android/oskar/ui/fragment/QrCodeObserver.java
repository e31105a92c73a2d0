package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class QrCodeObserver implements Observer {
    private final TripDetailsFragment3 fragment;

    private QrCodeObserver(TripDetailsFragment3 fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(TripDetailsFragment3 fragment) {
        return new QrCodeObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.onQrCodeScanned((String) o);
    }

}

package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Observer that ignores the emitted value and reports a QR failure to the trip-details fragment;
 * the owner and renter subclasses then hide their QR progress bar and show a debug toast.
 */
final class QrCodeErrorObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private QrCodeErrorObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new QrCodeErrorObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.onQrCodeFailed();
    }

}

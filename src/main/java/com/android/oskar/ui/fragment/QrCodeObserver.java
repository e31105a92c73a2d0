/*
 * Delivers each String emitted by the observed LiveData to the fragment's onQrCodeLoaded. The
 * fragment decides what to do with the value.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class QrCodeObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private QrCodeObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new QrCodeObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // The cast assumes String payloads only; null is passed on unchanged.
        fragment.onQrCodeLoaded((String) o);
    }

}

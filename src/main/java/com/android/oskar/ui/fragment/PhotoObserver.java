/*
 * Passes each Bitmap emitted by the observed LiveData to the fragment's showPhoto. The fragment
 * can receive photo updates without implementing Observer.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class PhotoObserver implements Observer {
    private final BaseTripDetailsFragment fragment;

    private PhotoObserver(BaseTripDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(BaseTripDetailsFragment fragment) {
        return new PhotoObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // Assumes only Bitmap values are posted; a null value reaches showPhoto as null.
        fragment.showPhoto((Bitmap) o);
    }

}

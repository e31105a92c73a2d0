/*
 * Turns every change of the observed inspection result into a call to the fragment's
 * onInspectionResult. The value itself, null included, is discarded, so only the fact that a
 * change happened reaches the fragment.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class VirtualInspectionResultObserver implements Observer {
    private final VirtualInspectionFragment fragment;

    private VirtualInspectionResultObserver(VirtualInspectionFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(VirtualInspectionFragment fragment) {
        return new VirtualInspectionResultObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object result) {
        fragment.onInspectionResult();
    }
}

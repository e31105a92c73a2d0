/*
 * Sends each error emitted by the inspection view model's error stream to the fragment's
 * handleError. onAttach registers it with the fragment as lifecycle owner.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class VirtualInspectionErrorObserver implements Observer {
    private final VirtualInspectionFragment fragment;

    private VirtualInspectionErrorObserver(VirtualInspectionFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(VirtualInspectionFragment fragment) {
        return new VirtualInspectionErrorObserver(fragment);
    }


    @Override
    public void onChanged(@Nullable Object uiError) {
        // The cast assumes the stream carries UiHandledException values only.
        fragment.handleError((UiHandledException) uiError);
    }
}

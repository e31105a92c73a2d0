package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Observer that casts each emitted value to a raw List and hands it to AddCarFragment.setModels,
 * mirroring MakeListObserver for the model list with no element type check.
 */
final class ModelListObserver implements Observer {
    private final AddCarFragment fragment;

    private ModelListObserver(AddCarFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static Observer create(AddCarFragment fragment) {
        return new ModelListObserver(fragment);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        this.fragment.setModels((List) o);
    }
}

package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.ui.adapters.CarPhotoAdapter;

import com.android.oskar.data.CarPhoto;

import java.util.List;

/**
 * Typed observer that pushes each new list of car photos straight into a CarPhotoAdapter, so the
 * adapter's content follows the LiveData it observes.
 */
final class CarPhotoListObserver implements Observer<List<CarPhoto>> {

    private final CarPhotoAdapter adapter;

    private CarPhotoListObserver(CarPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The returned observer holds only the adapter, not a fragment.
     */
    static Observer<List<CarPhoto>> create(CarPhotoAdapter adapter) {
        return new CarPhotoListObserver(adapter);
    }

    @Override
    public void onChanged(List<CarPhoto> files) {
        adapter.setPhotos(files);
    }
}

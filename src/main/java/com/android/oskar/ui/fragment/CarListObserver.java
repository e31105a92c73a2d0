package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.ui.adapters.CarPhotoAdapter;

import java.util.List;

final class CarListObserver implements Observer<List<String>> {

    private final CarPhotoAdapter adapter;

    private CarListObserver(CarPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    static Observer<List<String>> create(CarPhotoAdapter adapter) {
        return new CarListObserver(adapter);
    }

    @Override
    public void onChanged(List<String> files) {
        adapter.setPhotos(files);
    }
}

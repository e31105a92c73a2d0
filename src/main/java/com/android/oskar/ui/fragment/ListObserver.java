package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CarPhoto;

import java.util.List;

final  class ListObserver implements Observer {
    private final BookCarFragment owner;

    private ListObserver(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new ListObserver(owner);
    }

    @Override
    public void onChanged(Object value) {
        owner.setPhotos((List<CarPhoto>)value);
    }
}

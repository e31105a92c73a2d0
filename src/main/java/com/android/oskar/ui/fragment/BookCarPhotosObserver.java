package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CarPhoto;

import java.util.List;

/**
 * LiveData observer that casts each emitted value to a List of CarPhoto and hands it to the
 * booking fragment's setPhotos.
 */
final  class BookCarPhotosObserver implements Observer {
    private final BookCarFragment owner;

    private BookCarPhotosObserver(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new BookCarPhotosObserver(owner);
    }

    @Override
    public void onChanged(Object value) {
        // The raw Observer type delivers an Object, so the cast happens here; a null value reaches
        // setPhotos as null.
        owner.setPhotos((List<CarPhoto>)value);
    }
}

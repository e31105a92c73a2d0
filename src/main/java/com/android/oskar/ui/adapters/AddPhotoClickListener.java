/*
 * Click handler for the add-photo tile of CarPhotoAdapter. On click it reads the adapter's photo
 * count at that moment and passes it to the listener's onAddPhotoClick.
 */
package com.android.oskar.ui.adapters;

import android.view.View;

final class AddPhotoClickListener implements View.OnClickListener {

    private final CarPhotoAdapter adapter;

    private AddPhotoClickListener(CarPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(CarPhotoAdapter adapter) {
        return new AddPhotoClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAddPhotoClick(adapter.photos.size());
    }
}

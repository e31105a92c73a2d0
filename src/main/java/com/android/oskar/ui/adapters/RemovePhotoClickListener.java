/*
 * Click handler for a photo's remove button. It keeps the CarPhoto bound to that row, and on click
 * it passes the photo to the adapter listener's onPhotoClick. Instances come only from create.
 */
package com.android.oskar.ui.adapters;

import android.view.View;

import com.android.oskar.data.CarPhoto;

final class RemovePhotoClickListener implements View.OnClickListener {

    private final CarPhotoAdapter adapter;
    private final CarPhoto photo;

    private RemovePhotoClickListener(CarPhotoAdapter adapter, CarPhoto photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    public static View.OnClickListener create(CarPhotoAdapter adapter, CarPhoto photo) {
        return new RemovePhotoClickListener(adapter, photo);
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onPhotoClick(photo);
    }
}

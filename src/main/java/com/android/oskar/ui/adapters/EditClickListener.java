/*
 * Click listener bound to one row's edit button; on click it passes that row's car to the owning
 * OwnCarAdapter's callback, read at click time through the adapter's package-private field.
 */
package com.android.oskar.ui.adapters;

import android.view.View;

import com.android.oskar.data.ShortCar;

final class EditClickListener implements View.OnClickListener {
    private final OwnCarAdapter adapter;
    private final ShortCar car;

    private EditClickListener(OwnCarAdapter adapter, ShortCar car) {
        this.adapter = adapter;
        this.car = car;
    }

    public static View.OnClickListener create(OwnCarAdapter adapter, ShortCar car) {
        return new EditClickListener(adapter, car);
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onEdit(car);
    }
}

/*
 * Forwards clicks to AddCarFragment's static handleVehicleClick. The bound fragment and the
 * clicked view are passed along, so the handler can tell which view fired.
 */
package com.android.oskar.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

final class VehicleClickListener implements View.OnClickListener {
    private final AddCarFragment fragment;

    private VehicleClickListener(AddCarFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static View.OnClickListener create(AddCarFragment fragment) {
        return new VehicleClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        AddCarFragment.handleVehicleClick(this.fragment, view);
    }
}

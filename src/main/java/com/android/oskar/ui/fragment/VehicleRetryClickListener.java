/*
 * Forwards retry clicks to AddCarFragment's static handleVehicleRetryClick. The listener passes
 * the bound fragment and the clicked view, so all logic stays in the fragment.
 */
package com.android.oskar.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

final class VehicleRetryClickListener implements View.OnClickListener {
    private final AddCarFragment fragment;

    private VehicleRetryClickListener(AddCarFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static View.OnClickListener create(AddCarFragment fragment) {
        return new VehicleRetryClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        AddCarFragment.handleVehicleRetryClick(this.fragment, view);
    }
}

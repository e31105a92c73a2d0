/*
 * Click handler for the car list's add button. It clears the shared own-car view model's locally
 * held car data, then starts the add-car activity, which is the same reset that editing an
 * existing car performs.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.ui.activity.AddCarActivity;

final class AddCarClickListener implements View.OnClickListener {

    private final CarListingFragment fragment;

    private AddCarClickListener(CarListingFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(CarListingFragment fragment) {
        return new AddCarClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.ownCarViewModel.clearLocalCarData();
        fragment.startActivity(AddCarActivity.createIntent(fragment.getContext()));
    }
}

/*
 * Click handler for the insurance link text under the car list. It starts the activity for the
 * intent built by ViewUtils.createInsuranceIntent, the same target the insurance form's link
 * opens.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.util.ViewUtils;

final class CarInsuranceLinkClickListener implements View.OnClickListener {

    private final CarListingFragment fragment;

    private CarInsuranceLinkClickListener(CarListingFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(CarListingFragment fragment) {
        return new CarInsuranceLinkClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(ViewUtils.createInsuranceIntent());
    }
}

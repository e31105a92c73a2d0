/*
 * Handles the inspection screen's next button. It shows progress, then either marks keys returned
 * for a trip or submits the inspection, depending on the fragment's trip id.
 */
package com.android.oskar.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

final class NextClickListener implements View.OnClickListener {
    private final VirtualInspectionFragment fragment;

    private NextClickListener(VirtualInspectionFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static View.OnClickListener create(VirtualInspectionFragment fragment) {
        return new NextClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        this.fragment.showProgress();

        // A positive id selects the trip path; for example, tripId 42 calls markKeysReturned(42).
        // The 0 that newRegistration stores selects submission with the registration flag instead.
        if (this.fragment.tripId > 0) {
            this.fragment.viewModel.markKeysReturned(this.fragment.tripId);
        } else {
            this.fragment.viewModel.submitInspection(this.fragment.isRegistration);
        }
    }
}

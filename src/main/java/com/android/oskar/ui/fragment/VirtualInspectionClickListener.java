/*
 * Opens VirtualInspectionActivity when clicked. It builds the intent from the fragment's context,
 * VIN and registration flag, all read at click time.
 */
package com.android.oskar.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.android.oskar.ui.activity.VirtualInspectionActivity;

final class VirtualInspectionClickListener implements View.OnClickListener {
    private final VirtualInspectionFragment fragment;

    private VirtualInspectionClickListener(VirtualInspectionFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static View.OnClickListener create(VirtualInspectionFragment fragment) {
        return new VirtualInspectionClickListener(fragment);
    }


    @Override
    public void onClick(View view) {
        // vinNumber is null when the fragment came from newRegistration, and that null is passed
        // to createIntent as is.
        fragment.startActivity(VirtualInspectionActivity.createIntent(fragment.getContext(), this.fragment.vinNumber, fragment.isRegistration));
    }
}

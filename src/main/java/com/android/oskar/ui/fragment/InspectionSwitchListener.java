/*
 * Ties one view's visibility to a toggle. Checking it shows the view, and unchecking hides it.
 */
package com.android.oskar.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;

final class InspectionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final View view;

    private InspectionSwitchListener(@NonNull View view) {
        this.view = view;
    }

    @NonNull
    public static CompoundButton.OnCheckedChangeListener create(@NonNull View view) {
        return new InspectionSwitchListener(view);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // GONE rather than INVISIBLE, so the hidden view also gives up its space in the layout.
        view.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}

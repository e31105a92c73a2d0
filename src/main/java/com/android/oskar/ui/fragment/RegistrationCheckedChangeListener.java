/*
 * Hides the middle-name label and field while the no-middle-name switch is checked, and shows them
 * again when it is cleared.
 */
package com.android.oskar.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;

final class RegistrationCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final RegistrationFragment fragment;

    private RegistrationCheckedChangeListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(RegistrationFragment fragment) {
        return new RegistrationCheckedChangeListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads RegistrationFragment's fields directly, so initViews must have assigned them
        // before the switch can fire; both views always get the same visibility.
        fragment.midNameLabel.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        fragment.midNameEdit.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}

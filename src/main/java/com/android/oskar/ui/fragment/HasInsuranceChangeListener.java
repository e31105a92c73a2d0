/*
 * Reacts to the has-insurance switch by showing or hiding the company and policy fields and their
 * labels together.
 */
package com.android.oskar.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;

final class HasInsuranceChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final InsuranceInfoFragment fragment;

    private HasInsuranceChangeListener(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static CompoundButton.OnCheckedChangeListener create(InsuranceInfoFragment fragment) {
        return new HasInsuranceChangeListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int visibility = checked ? View.VISIBLE : View.GONE;
        fragment.companyEdit.setVisibility(visibility);
        fragment.policyEdit.setVisibility(visibility);
        fragment.companyLabel.setVisibility(visibility);
        fragment.policyLabel.setVisibility(visibility);
        // Clearing the hidden fields means submit and onStop read empty company and policy strings
        // when the user has no insurance, instead of text typed before the switch was turned off.
        if (!checked) {
            fragment.companyEdit.setText("");
            fragment.policyEdit.setText("");
        }
    }
}

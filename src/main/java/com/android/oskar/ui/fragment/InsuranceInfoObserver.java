/*
 * Observes the insurance view model's info, which initViews loads in edit mode, and passes each
 * value to showInsuranceInfo to fill the switch and the company and policy fields.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.InsuranceInfo;

final class InsuranceInfoObserver implements Observer<InsuranceInfo> {

    private final InsuranceInfoFragment fragment;

    private InsuranceInfoObserver(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<InsuranceInfo> create(InsuranceInfoFragment fragment) {
        return new InsuranceInfoObserver(fragment);
    }

    @Override
    public void onChanged(InsuranceInfo o) {
        fragment.showInsuranceInfo(o);
    }
}

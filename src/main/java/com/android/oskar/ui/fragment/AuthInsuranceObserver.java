/*
 * Forwards insurance info emitted by the auth view model to the insurance fragment's
 * showInsuranceInfo, which fills its switch and text fields; in registration mode these are the
 * values handed over in onStop.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.InsuranceInfo;

final class AuthInsuranceObserver implements Observer<InsuranceInfo> {

    private final InsuranceInfoFragment fragment;

    private AuthInsuranceObserver(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static Observer<InsuranceInfo> create(InsuranceInfoFragment fragment) {
        return new AuthInsuranceObserver(fragment);
    }

    @Override
    public void onChanged(InsuranceInfo o) {
        fragment.showInsuranceInfo(o);
    }
}

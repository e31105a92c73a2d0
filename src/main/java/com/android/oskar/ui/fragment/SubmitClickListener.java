/*
 * Submit button handler of the insurance form. It only delegates to submit, where the read-info
 * check, the validation and the mode-dependent save or registration happen.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

    private final InsuranceInfoFragment fragment;

    private SubmitClickListener(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(InsuranceInfoFragment fragment) {
        return new SubmitClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.submit();
    }
}

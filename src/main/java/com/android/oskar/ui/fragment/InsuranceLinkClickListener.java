/*
 * Click handler for the link inside the read-insurance label. It starts the activity for the
 * intent from ViewUtils.createInsuranceIntent, the same intent the car list's insurance link uses.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.util.ViewUtils;

final class InsuranceLinkClickListener implements View.OnClickListener {

    private final InsuranceInfoFragment fragment;

    private InsuranceLinkClickListener(InsuranceInfoFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(InsuranceInfoFragment fragment) {
        return new InsuranceLinkClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(ViewUtils.createInsuranceIntent());
    }
}

/*
 * Click handler on the more screen that opens the insurance information screen, always creating it
 * with the flag true.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class InsuranceClickListener implements View.OnClickListener {

    private final MoreFragment owner;

    private InsuranceClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MoreFragment owner) {
        return new InsuranceClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showFragment(InsuranceInfoFragment.newInstance(true));
    }
}

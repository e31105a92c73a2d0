/*
 * Opens a WebFragment in MoreFragment titled with the legal-button string; unlike the about
 * button, its web address is written directly here rather than taken from a WebFragment constant.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.oskcar.app.R;

final class LegalClickListener implements View.OnClickListener {

    private final MoreFragment owner;

    private LegalClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MoreFragment owner) {
        return new LegalClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showFragment(WebFragment.newInstance(R.string.button_legal, "https://api.carrental.example/terms&privacy.html"));
    }
}

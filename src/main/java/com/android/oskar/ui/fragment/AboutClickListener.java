/*
 * Opens a WebFragment inside the owning MoreFragment, titled with the about-button string and
 * loading WebFragment.ABOUT_URL; the listener holds only the owner and keeps no other state.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.oskcar.app.R;

final class AboutClickListener implements View.OnClickListener {

    private final MoreFragment owner;

    private AboutClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MoreFragment owner) {
        return new AboutClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showFragment(WebFragment.newInstance(R.string.button_about_oskcar, WebFragment.ABOUT_URL));
    }
}

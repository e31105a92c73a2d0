/*
 * Opens a new ProfileFragment inside MoreFragment through showFragment on each click; MoreFragment
 * shows this button only while a user with an access token is stored.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class ProfileClickListener implements View.OnClickListener {

    private final MoreFragment owner;

    private ProfileClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MoreFragment owner) {
        return new ProfileClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showFragment(ProfileFragment.newInstance());
    }
}

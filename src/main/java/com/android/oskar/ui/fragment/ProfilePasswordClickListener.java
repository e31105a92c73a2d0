/*
 * Opens the change-password screen when the attached view is tapped, by asking the owning
 * ProfileFragment to show a new ChangePasswordFragment.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class ProfilePasswordClickListener implements View.OnClickListener  {

    private final ProfileFragment fragment;

    private ProfilePasswordClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Constructor is private, so instances come only from here, typed as View.OnClickListener.
     */
    public static View.OnClickListener create(ProfileFragment fragment) {
        return new ProfilePasswordClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(ChangePasswordFragment.newInstance());
    }
}

/*
 * Opens the profile editing screen when the attached view is tapped, by asking the owning
 * ProfileFragment to show a new EditProfileFragment.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class ProfileEditClickListener implements View.OnClickListener {

    private final ProfileFragment fragment;

    private ProfileEditClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Constructor is private, so instances come only from here, typed as the plain
     * View.OnClickListener interface.
     */
    public static View.OnClickListener create(ProfileFragment fragment) {
        return new ProfileEditClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.showFragment(EditProfileFragment.newInstance());
    }
}

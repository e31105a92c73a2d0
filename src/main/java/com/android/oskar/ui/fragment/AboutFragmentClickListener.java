/*
 * Forwards every click to the owning LoginFragment's onAboutClick, passing the clicked view along,
 * so the login screen decides what happens; the factory hides the private constructor.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class AboutFragmentClickListener implements View.OnClickListener {

    private final LoginFragment owner;

    private AboutFragmentClickListener(LoginFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(LoginFragment owner) {
        return new AboutFragmentClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onAboutClick(view);
    }
}

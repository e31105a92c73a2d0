/*
 * Click handler for the login screen's close button. It only calls the fragment's inherited
 * navigateBack, leaving the login screen without any view model work.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    private final LoginFragment fragment;

    private CloseClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(LoginFragment fragment) {
        return new CloseClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.navigateBack();
    }
}

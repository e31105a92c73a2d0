/*
 * Toolbar back-button handler that calls the fragment's navigateBack, which in turn calls the host
 * activity's onBackPressed.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class BaseBackClickListener implements View.OnClickListener {
    private final BaseFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.navigateBack();
    }
}

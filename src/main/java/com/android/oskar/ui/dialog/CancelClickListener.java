/*
 * Closes the card dialog from its Cancel button with dismissAllowingStateLoss, which does not
 * throw when the host has already saved its state.
 */
package com.android.oskar.ui.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener{

    private final AddCardDialogFragment fragment;

    private CancelClickListener(AddCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AddCardDialogFragment fragment) {
        return new CancelClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // No callback is invoked, so the host learns of a cancel only by the absence of
        // onTokenCreated.
        fragment.dismissAllowingStateLoss();
    }
}

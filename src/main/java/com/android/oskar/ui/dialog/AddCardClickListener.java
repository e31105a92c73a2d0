/*
 * Routes clicks on the card dialog's Add button to AddCardDialogFragment.submitCard, which does
 * the validation and token request.
 */
package com.android.oskar.ui.dialog;

import android.view.View;

final class AddCardClickListener implements View.OnClickListener {

    private final AddCardDialogFragment fragment;

    private AddCardClickListener(AddCardDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AddCardDialogFragment fragment) {
        return new AddCardClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // submitCard is package-private and final, which is why this listener sits in the same
        // package as the fragment.
        fragment.submitCard();
    }
}

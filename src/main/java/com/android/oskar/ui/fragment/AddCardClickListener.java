/*
 * Shows a new AddCardDialogFragment on each click through the owner's child fragment manager under
 * the tag "addCard"; using the child manager ties the dialog to PaymentMethodFragment rather than
 * to its activity.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.ui.dialog.AddCardDialogFragment;

final class AddCardClickListener implements View.OnClickListener {

    private final PaymentMethodFragment owner;

    private AddCardClickListener(PaymentMethodFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(PaymentMethodFragment owner) {
        return new AddCardClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        AddCardDialogFragment.newInstance().show(owner.getChildFragmentManager(), "addCard");
    }
}

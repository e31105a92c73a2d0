/*
 * Opens a fresh PaymentMethodFragment inside MoreFragment on each click; that fragment loads the
 * current card itself in onStart, so nothing is passed along.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class PaymentClickListener implements View.OnClickListener {

    private final MoreFragment owner;

    private PaymentClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MoreFragment owner) {
        return new PaymentClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showFragment(PaymentMethodFragment.newInstance());
    }
}

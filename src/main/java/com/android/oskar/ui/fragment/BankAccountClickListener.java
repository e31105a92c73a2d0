/*
 * Starts StripeAccountActivity with an intent built from the owner's context; it is launched
 * through the fragment, so MoreFragment must be attached when the click arrives.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.ui.activity.StripeAccountActivity;

final class BankAccountClickListener implements View.OnClickListener {

    private final MoreFragment owner;

    private BankAccountClickListener(MoreFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MoreFragment owner) {
        return new BankAccountClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.startActivity(StripeAccountActivity.createIntent(owner.getContext()));
    }
}

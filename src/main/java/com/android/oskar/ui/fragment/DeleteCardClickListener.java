/*
 * Shows the owner's progress indicator, then asks the shared CurrentUserViewModel to remove the
 * payment card; showCard hides the indicator again when the next card value arrives.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class DeleteCardClickListener implements View.OnClickListener {

    private final PaymentMethodFragment owner;

    private DeleteCardClickListener(PaymentMethodFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(PaymentMethodFragment owner) {
        return new DeleteCardClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.showProgress();
        owner.userViewModel.removePaymentCard();
    }
}

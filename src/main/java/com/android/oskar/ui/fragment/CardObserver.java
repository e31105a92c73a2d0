/*
 * Passes each payment-card update, cast to String, to PaymentMethodFragment.showCard, which treats
 * null or empty as no card and otherwise shows the masked number.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

final class CardObserver implements Observer {

    private final PaymentMethodFragment owner;

    private CardObserver(PaymentMethodFragment owner) {
        this.owner = owner;
    }

    public static Observer create(PaymentMethodFragment owner) {
        return new CardObserver(owner);
    }

    @Override
    public void onChanged(Object t) {
        owner.showCard((String) t);
    }
}

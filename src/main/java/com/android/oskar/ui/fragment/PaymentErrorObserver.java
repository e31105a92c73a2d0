/*
 * Casts each UI-error value to UiHandledException and hands it to
 * PaymentMethodFragment.handleError, which shows the empty card state for one registration step
 * and passes all other errors to BaseFragment.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class PaymentErrorObserver implements Observer {

    private final PaymentMethodFragment owner;

    private PaymentErrorObserver(PaymentMethodFragment owner) {
        this.owner = owner;
    }

    public static Observer create(PaymentMethodFragment owner) {
        return new PaymentErrorObserver(owner);
    }

    @Override
    public void onChanged(Object t) {
        owner.handleError((UiHandledException) t);
    }
}

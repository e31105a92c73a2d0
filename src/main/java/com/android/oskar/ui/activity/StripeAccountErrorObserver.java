/*
 * Bridges a lifecycle Observer to StripeAccountActivity: each emitted value is cast to
 * UiHandledException and passed to showError, so errors published by the observed source reach the
 * activity's error display.
 */
package com.android.oskar.ui.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class StripeAccountErrorObserver implements Observer {

    private final StripeAccountActivity activity;

    private StripeAccountErrorObserver(StripeAccountActivity activity) {
        this.activity = activity;
    }

    public static Observer create(StripeAccountActivity activity) {
        return new StripeAccountErrorObserver(activity);
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // A null value reaches showError as null; a value of any other type throws
        // ClassCastException.
        activity.showError((UiHandledException) o);
    }
}

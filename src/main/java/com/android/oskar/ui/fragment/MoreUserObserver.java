package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.data.CurrentUser;

/**
 * Observer that casts each emitted value to CurrentUser and lets MoreFragment recompute which
 * buttons are visible through updateButtonVisibility.
 */
final class MoreUserObserver implements Observer {

    private final MoreFragment owner;

    private MoreUserObserver(MoreFragment owner) {
        this.owner = owner;
    }

    public static Observer create(MoreFragment owner) {
        return new MoreUserObserver(owner);
    }

    @Override
    public void onChanged(Object t) {
        owner.updateButtonVisibility((CurrentUser) t);
    }
}

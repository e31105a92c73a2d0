/*
 * Forwards each value from the view model's UI-error LiveData to MoreFragment.handleError after
 * casting it to UiHandledException; a value of another type would throw ClassCastException.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class MoreErrorObserver implements Observer {

    private final MoreFragment owner;

    private MoreErrorObserver(MoreFragment owner) {
        this.owner = owner;
    }

    public static Observer create(MoreFragment owner) {
        return new MoreErrorObserver(owner);
    }

    @Override
    public void onChanged(Object t) {
        owner.handleError((UiHandledException) t);
    }
}

/*
 * Casts each value emitted to this observer to UiHandledException and passes it to the owner's
 * handleError; a value of another type throws ClassCastException.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final  class ErrorObserverOne implements Observer {
    private final BookCarFragment owner;

    private ErrorObserverOne(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new ErrorObserverOne(owner);
    }

    @Override
    public void onChanged(Object value) {
        owner.handleError((UiHandledException)value);
    }
}

/*
 * Hands each observed value, cast to UiHandledException, to the owner's handleError; a value of
 * any other type makes the cast throw ClassCastException.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final  class ErrorObserverTwo implements Observer {
    private final BookCarFragment owner;

    private ErrorObserverTwo(BookCarFragment owner) {
        this.owner = owner;
    }

    public static Observer create(BookCarFragment owner) {
        return new ErrorObserverTwo(owner);
    }

    @Override
    public void onChanged(Object value) {
        owner.handleError((UiHandledException)value);
    }
}

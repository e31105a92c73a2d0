/*
 * Observer that casts each error value to UiHandledException and passes it to the add-car
 * fragment's error handling.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;

import com.android.oskar.error.UiHandledException;

final class ErrorForwardingObserver implements Observer {

    private final AddCarFragment listener;

    private ErrorForwardingObserver(AddCarFragment listener) {
        this.listener = listener;
    }

    public static Observer create(AddCarFragment listener) {
        return new ErrorForwardingObserver(listener);
    }

    @Override public void onChanged(Object o) {
        listener.handleError((UiHandledException) o);
    }
}

/*
 * Passes each error from CurrentUserViewModel to ChangePasswordFragment.handleError.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

final class ChangePasswordErrorObserver implements Observer {

    private final ChangePasswordFragment fragment;

    private ChangePasswordErrorObserver(ChangePasswordFragment host) {
        fragment = host;
    }

    public static Observer create(ChangePasswordFragment host) {
        return new ChangePasswordErrorObserver(host);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        // The cast accepts only UiHandledException or null; an event of any other type throws
        // here.
        this.fragment.handleError((UiHandledException) event);
    }
}

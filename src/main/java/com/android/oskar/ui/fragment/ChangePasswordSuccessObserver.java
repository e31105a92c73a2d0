/*
 * Reacts to every password-result event, ignoring its value, by calling onPasswordChanged, which
 * hides progress and calls onDone.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class ChangePasswordSuccessObserver implements Observer {

    private final ChangePasswordFragment fragment;

    private ChangePasswordSuccessObserver(ChangePasswordFragment host) {
        fragment = host;
    }

    public static Observer create(ChangePasswordFragment host) {
        return new ChangePasswordSuccessObserver(host);
    }

    @Override
    public void onChanged(@Nullable Object event) {
        this.fragment.onPasswordChanged();
    }
}

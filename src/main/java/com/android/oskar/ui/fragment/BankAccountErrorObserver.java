/*
 * Forwards each error emitted by the bank-account view model to the fragment's handleError,
 * casting the value to UiHandledException.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class BankAccountErrorObserver implements Observer {

    private final BankAccountFragment fragment;

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.handleError((UiHandledException) o);
    }
}

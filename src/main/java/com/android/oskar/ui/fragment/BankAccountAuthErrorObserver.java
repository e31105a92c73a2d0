/*
 * Routes errors from the auth view model to the bank-account fragment's handleError, casting each
 * value to UiHandledException, as BankAccountErrorObserver does for the other view model.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.android.oskar.error.UiHandledException;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class BankAccountAuthErrorObserver implements Observer {

    private final BankAccountFragment fragment;

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.handleError((UiHandledException) o);
    }
}

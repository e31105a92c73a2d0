/*
 * Whenever the auth view model publishes an updated user, whatever the value, the bank-account
 * fragment shows its already-registered dialog.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class BankAccountRegisteredObserver implements Observer {

    private final BankAccountFragment fragment;

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.showAlreadyRegisteredDialog();
    }
}

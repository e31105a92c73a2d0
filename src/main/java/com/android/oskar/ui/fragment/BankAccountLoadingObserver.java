/*
 * Reacts to any new bank-account result, ignoring its value, by having the fragment hide its
 * progress dialog and report completion to its host.
 */
package com.android.oskar.ui.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class BankAccountLoadingObserver implements Observer {

    private final BankAccountFragment fragment;

    @Override
    public void onChanged(@Nullable Object o) {
        fragment.onBankAccountResult();
    }
}

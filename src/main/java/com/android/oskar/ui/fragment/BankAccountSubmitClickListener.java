/*
 * Handles the submit button. It shows progress first so the observers' later hideProgress calls
 * have a dialog to close, then updates the bank account in edit mode or registers the owner
 * otherwise.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class BankAccountSubmitClickListener implements View.OnClickListener {

    private final BankAccountFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.showProgress();
        if (fragment.isEdit) {
            fragment.bankAccountViewModel.submitBankAccount();
        } else {
            fragment.authViewModel.registerOwner();
        }
    }
}

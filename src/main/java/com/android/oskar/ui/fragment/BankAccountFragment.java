/*
 * Screen for connecting a Stripe bank account, used both while registering as an owner and when
 * editing an existing account. The connect button opens a web flow, and its result comes back
 * through onActivityResult with a token that is handed to both view models. Submit then either
 * updates the bank account in edit mode or registers the owner. LiveData observers send errors to
 * handleError, a finished bank-account request to onDone, and an updated user to the
 * already-registered dialog.
 */
package com.android.oskar.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.viewmodel.AuthViewModel;
import com.android.oskar.viewmodel.BankAccountViewModel;
import com.oskcar.app.R;

public class BankAccountFragment extends RegistrationBaseFragment {

    /**
     * Package-private, like the two view models below, because BankAccountSubmitClickListener in this
     * package reads them to pick which request to send.
     */
    boolean isEdit;

    BankAccountViewModel bankAccountViewModel;
    AuthViewModel authViewModel;

    public static Fragment newInstance(boolean isEdit) {
        Fragment fragment = new BankAccountFragment();
        Bundle args = new Bundle();
        args.putBoolean("EDIT", isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag has no default, so a fragment built without newInstance fails here at attach
        // time instead of later on submit.
        if (getArguments() == null || !getArguments().containsKey("EDIT")) {
            throw new IllegalArgumentException("isEdit required for bank account fragment");
        }
        isEdit = getArguments().getBoolean("EDIT");
        bankAccountViewModel = ViewModelHelper.viewModelOf(this).get(BankAccountViewModel.class);
        bankAccountViewModel.getUiError().observe(this, BankAccountErrorObserver.create(this));
        bankAccountViewModel.getBankAccountResult().observe(this, BankAccountLoadingObserver.create(this));
        authViewModel = ViewModelHelper.viewModelOf(this).get(AuthViewModel.class);
        authViewModel.getUiError().observe(this, BankAccountAuthErrorObserver.create(this));
        authViewModel.getUpdatedUserLive().observe(this, BankAccountRegisteredObserver.create(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one StripeConnectClickListener passes to
        // startActivityForResult; other codes and non-OK results are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String token = data.getStringExtra(Intent.EXTRA_KEY_EVENT);
                // The token goes to both view models because which one submits depends on isEdit
                // when the button is tapped.
                bankAccountViewModel.setBankToken(token);
                authViewModel.setBankToken(token);
                new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_stripe_success_title)
                        .setMessage(R.string.dialog_stripe_success_text).show();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_account;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(R.string.title_bank_account)
                .enableBack();
    }

    @Override
    public void initViews() {
        findView(R.id.button_submit).setOnClickListener(BankAccountSubmitClickListener.create(this));
        findView(R.id.button_stripe_connect).setOnClickListener(StripeConnectClickListener.create(this));
    }

    final void onBankAccountResult() {
        // Closes the progress dialog that the submit click opened before the host is told the step
        // is done.
        hideProgress();
        onDone();
    }

    final void showAlreadyRegisteredDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_registered)
                .setMessage(R.string.dialog_message_registered)
                .setCancelable(false)
                .setPositiveButton(R.string.button_close, RegisteredDialogClickListener.create(this))
                .show();
    }
}

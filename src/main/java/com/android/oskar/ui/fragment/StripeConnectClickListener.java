/*
 * Opens the Stripe Connect authorization page in WebActivity and passes, as a separate argument,
 * the same redirect address that the authorization URL names. The activity is started for a result
 * with request code 1, which BankAccountFragment.onActivityResult checks before it reads the
 * returned token.
 */
package com.android.oskar.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.android.oskar.ui.activity.WebActivity;
import com.oskcar.app.R;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(staticName = "create")
final class StripeConnectClickListener implements View.OnClickListener {

    private final BankAccountFragment fragment;

    @Override
    public void onClick(View view) {
        Intent intent = WebActivity.createIntent(fragment.getContext(), R.string.title_bank_account,
                "https://connect.stripe.com/express/oauth/authorize?redirect_uri=https://api.carshare.example/&client_id=YOUR_STRIPE_CLIENT_ID",
                "https://api.carshare.example/");
        fragment.startActivityForResult(intent, 1);
    }
}

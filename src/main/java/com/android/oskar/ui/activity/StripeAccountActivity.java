/*
 * Loads a bank account login link from BankAccountViewModel behind a progress indicator. It then
 * shows the link in a WebFragment titled with the bank account string and given a redirect
 * address. Errors hide the indicator and end in a dialog: an HTTP 401 from the server sends the
 * user to a fresh StartActivity, and any other error closes this screen.
 */
package com.android.oskar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.error.ServerException;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.fragment.WebFragment;
import com.android.oskar.viewmodel.BankAccountViewModel;
import com.oskcar.app.R;

public class StripeAccountActivity extends FragmentHostActivity {

  private BankAccountViewModel bankAccountViewModel;

  public static Intent createIntent(Context context) {
    return new Intent(context, StripeAccountActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bankAccountViewModel = ViewModelHelper.viewModelOf(this).get(BankAccountViewModel.class);
    bankAccountViewModel.getUiError().observe(this, this::showError);
    bankAccountViewModel.getStripeLoginLink().observe(this, this::showLinkScreen);

    // The indicator stays until either showLinkScreen or showError hides it.
    showProgress();
    bankAccountViewModel.loadStripeLoginLink();
  }

  void showLinkScreen(String url) {
    hideProgress();

    replaceFragment(WebFragment.newInstanceWithRedirect(R.string.title_bank_account, url, "https://api.rental.example/"));
  }

  @Override void showError(UiHandledException e) {
    hideProgress();

    // An expired token sends the user back to the start screen.
    if (e instanceof ServerException && ((ServerException) e).getHttpCode() == 401) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);

      builder.setMessage(R.string.dialog_message_token_expired);
      builder.setCancelable(false);
      builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
        Intent intent = StartActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finishAffinity closes this activity and those below it in the task before StartActivity
        // starts, so back does not return to them.
        finishAffinity();
        startActivity(intent);
      });
      builder.show();
    } else {
      new AlertDialog.Builder(this)
          .setMessage(e.describe(this))
          .setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // For any other error, OK also closes this activity.
            finish();
          })
          .show();
    }
  }
}

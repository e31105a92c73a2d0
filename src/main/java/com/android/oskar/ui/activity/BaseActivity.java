/*
 * Shared base for the app's activities. On creation it sets edge-to-edge window flags; it also
 * shows error and message dialogs and keeps at most one progress dialog. A 401 server error takes
 * its own path, which restarts the app at StartActivity.
 */
package com.android.oskar.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.oskar.error.ServerException;
import com.android.oskar.error.UiHandledException;
import com.android.oskar.ui.dialog.ProgressDialogFragment;
import com.oskcar.app.R;

abstract class BaseActivity extends AppCompatActivity {
  private DialogFragment progressDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    // The light status bar flag exists only from API 23, so older devices keep the default status
    // bar icons.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
    this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
  }

  void showError(final UiHandledException throwable) {
    // Only a ServerException with HTTP code 401 gets the non-cancelable restart dialog. Any other
    // error, including other server codes, is shown as its own description text.
    if (throwable instanceof ServerException && ((ServerException) throwable).getHttpCode() == 401) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(R.string.dialog_message_token_expired);
      builder.setCancelable(false);
      builder.setPositiveButton(android.R.string.ok, RestartDialogListener.create(this));
      builder.show();
    } else {
      showMessageText(throwable.describe(this));
    }
  }

  protected void showMessage(int resid) {
    new AlertDialog.Builder(this).setMessage(getString(resid))
        .setPositiveButton(android.R.string.ok, DismissDialogListener.getInstance())
        .show();
  }

  private void showMessageText(String message) {
    new AlertDialog.Builder(this).setMessage(message)
        .setPositiveButton(android.R.string.ok, DismissMessageListener.getInstance())
        .show();
  }

  public void showProgress() {
    // A new dialog is created only when none is held or the held one is detached, so repeated
    // calls do not stack dialogs.
    if (getFragmentManager() != null && (progressDialog == null || progressDialog.isDetached())) {
      progressDialog = new ProgressDialogFragment();
      progressDialog.show(getSupportFragmentManager(), "progress_dialog");
    }
  }

  public void hideProgress() {
    if (progressDialog != null && !progressDialog.isDetached()) {
      // Allowing state loss keeps dismissal from throwing after the activity state has been saved.
      // Clearing the field lets the next showProgress create a fresh dialog.
      progressDialog.dismissAllowingStateLoss();
      progressDialog = null;
    }
  }
}

/*
 * Success handler for the user update request. It clears the stored update observable, converts
 * the response into a User, and checks whether the stored template is out of date. If it is, the
 * stored user is replaced while keeping the token, the navigation items are reloaded and a notice
 * dialog is shown.
 */
package com.telvedex.sdk.ui;

import android.support.v7.app.AlertDialog;
import com.telvedex.sdk.R;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.utils.FontLoader;

import com.telvedex.sdk.network.UserResponse;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda4 implements Consumer {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda4(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda4(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    // The stored observable is cleared whether or not the template turns out to be outdated.
    arg$1.transactionManager.setUserUpdateObservable(null);
    User returnedUser = ((UserResponse) value).toUser();
    if (arg$1.realmManager.isTemplateOutdated(returnedUser, arg$1.realm)) {
        // The user is replaced before the navigation items reload, so the reload reads the new
        // data.
        arg$1.realmManager.replaceUserKeepingToken(returnedUser, arg$1.realm);

        arg$1.navigationManager.loadNavItems();

        // The dialog only informs the user; OK has no listener.
        new AlertDialog.Builder(arg$1)
                .setTitle(FontLoader.spannableOf(arg$1.getString(R.string.new_workflow_detected)))
                .setNegativeButton(FontLoader.spannableOf(arg$1.getString(R.string.ok)), null).show();
    }
  }
}

/*
 * Error handler for the user update request. It always sends a local broadcast reporting the
 * failure and logs the throwable. When the server answered HTTP 401, it also marks the credentials
 * as not valid and shows the authentication error.
 */
package com.telvedex.sdk.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda5 implements Consumer {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda5(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda5(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    Throwable throwable = (Throwable) value;
    // Credentials are assumed possibly valid unless the server answered HTTP 401; for example, a
    // 500 or a network exception leaves this true.
    boolean credentialsCouldBeValid = true;
    if (throwable instanceof HttpException) {
        HttpException err = (HttpException) throwable;
        if (err.code() == 401) {
            credentialsCouldBeValid = false;
        }
    }

    // The broadcast goes out on every failure, carrying the credentials flag and the throwable's
    // localized message as extras.
    LocalBroadcastManager.getInstance(arg$1).sendBroadcast(new Intent("com.telvedex.sdk.FAILED_TO_AUTHENTICATE")
            .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", credentialsCouldBeValid)
            .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR", throwable.getLocalizedMessage()));
    Timber.d(throwable, "Connection offline, failed while checking for updated workflow");
    // The authentication error is shown only after the broadcast has been sent.
    if (!credentialsCouldBeValid) {
        arg$1.showAuthenticationError();
    }
  }
}

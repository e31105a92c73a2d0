/*
 * Error handler for an asset mapping request. It logs the throwable, shows the authentication
 * error for an HTTP 401, and shows the asset connection error for the captured text in every other
 * case.
 */
package com.telvedex.sdk.ui;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda17 implements Consumer {
  private final ReferenceCaptureActivity arg$1;
  private final String arg$2;

  private ReferenceCaptureActivityLambda17(ReferenceCaptureActivity activity, String text) {
    this.arg$1 = activity;
    this.arg$2 = text;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity, String text) {
    return new ReferenceCaptureActivityLambda17(activity, text);
  }

  @Override
  public void accept(Object value) throws Exception {
    Throwable throwable = (Throwable) value;
    Timber.d(throwable, "Failed to get asset mapping data");

    // Only an HTTP 401 counts as an authentication failure; for example a 500 or a non-HTTP
    // exception falls through to the connection error.
    if (throwable instanceof HttpException) {
        HttpException err = (HttpException) throwable;
        if (err.code() == 401) {
            this.arg$1.showAuthenticationError();
            return;
        }
    }

    this.arg$1.showAssetConnectionError(this.arg$2);
  }
}

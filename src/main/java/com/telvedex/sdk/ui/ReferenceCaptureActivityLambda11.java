/*
 * Error handler for an asset ID lookup: it logs the throwable at debug level and shows the
 * activity's asset connection error for the captured text.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda11 implements Consumer {
  private final ReferenceCaptureActivity arg$1;
  private final String arg$2;

  private ReferenceCaptureActivityLambda11(ReferenceCaptureActivity activity, String text) {
    this.arg$1 = activity;
    this.arg$2 = text;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity, String text) {
    return new ReferenceCaptureActivityLambda11(activity, text);
  }

  @Override
  public void accept(Object value) throws Exception {
    // The value is cast to Throwable, so any other type throws before the error is shown.
    Timber.d((Throwable) value, "Failed to get asset id");
    this.arg$1.showAssetConnectionError(this.arg$2);
  }
}

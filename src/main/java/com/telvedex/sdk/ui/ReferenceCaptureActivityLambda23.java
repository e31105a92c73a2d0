/*
 * Error handler for creating a transaction. An HTTP 401 shows the authentication error and an HTTP
 * 402 shows the transaction limit error, and each returns at once. Any other failure records the
 * mapping data on an empty Asset, logs the error and shows the creation error for the second
 * captured string.
 */
package com.telvedex.sdk.ui;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.telvedex.sdk.model.Asset;
import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ReferenceCaptureActivityLambda23 implements Consumer {
  private final ReferenceCaptureActivity arg$1;
  private final String arg$2;
  private final String arg$3;

  private ReferenceCaptureActivityLambda23(ReferenceCaptureActivity activity, String text, String otherText) {
    this.arg$1 = activity;
    this.arg$2 = text;
    this.arg$3 = otherText;
  }

  public static Consumer lambdaFactory$(ReferenceCaptureActivity activity, String text, String otherText) {
    return new ReferenceCaptureActivityLambda23(activity, text, otherText);
  }

  @Override
  public void accept(Object value) throws Exception {
    Throwable throwable = (Throwable) value;
    // Non-HTTP errors and HTTP codes other than 401 and 402 all take the generic path below.
    if (throwable instanceof HttpException) {
        HttpException err = (HttpException) throwable;
        if (err.code() == 401) {
            Timber.d(throwable, "Authentication Error");
            this.arg$1.showAuthenticationError();
            return;
        } else if (err.code() == 402) {
            Timber.d(throwable, "User transaction limit reached");
            this.arg$1.showTransactionLimitError();
            return;
        }
    }

    // The mapping data is kept on a new empty Asset even though the request failed.
    this.arg$1.transactionManager.setAssetMappingData(new Asset(), this.arg$2);
    Timber.d(throwable, "Failed to get asset for new transaction");
    this.arg$1.showTransactionCreationError(this.arg$3);
  }
}

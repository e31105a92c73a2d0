/*
 * Realm write block that sets a return option's label to the localized close-record text. It is
 * used for options whose value is true and whose label is missing.
 */
package com.telvedex.sdk.ui;

import com.telvedex.sdk.R;

import com.telvedex.sdk.model.ReturnOption;

import io.realm.Realm;

final class ReferenceCaptureActivityLambda25 implements Realm.Transaction {
  private final ReferenceCaptureActivity arg$1;
  private final ReturnOption arg$2;

  private ReferenceCaptureActivityLambda25(ReferenceCaptureActivity activity, ReturnOption option) {
    this.arg$1 = activity;
    this.arg$2 = option;
  }

  public static Realm.Transaction lambdaFactory$(ReferenceCaptureActivity activity, ReturnOption option) {
    return new ReferenceCaptureActivityLambda25(activity, option);
  }

  @Override
  public void execute(Realm realm) {
    // Setting the label here, inside the write transaction, lets the label be read back at once
    // when it is added to the list.
    this.arg$2.setLabel(this.arg$1.getString(R.string.close_record));
  }
}

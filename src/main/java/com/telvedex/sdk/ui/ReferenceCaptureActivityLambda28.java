/*
 * Yes button of the missing-mapping dialog: it continues processing the captured text through
 * processAssetAndCheckInDialog with a null mapping, whichever dialog or button fires it.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

final class ReferenceCaptureActivityLambda28 implements DialogInterface.OnClickListener {
  private final ReferenceCaptureActivity arg$1;
  private final String arg$2;

  private ReferenceCaptureActivityLambda28(ReferenceCaptureActivity activity, String text) {
    this.arg$1 = activity;
    this.arg$2 = text;
  }

  public static DialogInterface.OnClickListener lambdaFactory$(ReferenceCaptureActivity activity, String text) {
    return new ReferenceCaptureActivityLambda28(activity, text);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.arg$1.processAssetAndCheckInDialog(this.arg$2, null);
  }
}

/*
 * Dialog button handler that hands control to the activity's camera permission request, ignoring
 * which dialog or button fires it.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

final class ReferenceCaptureActivityLambda6 implements DialogInterface.OnClickListener {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda6(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static DialogInterface.OnClickListener lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda6(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    arg$1.needToRequestCameraPermission();
  }
}

/*
 * Dialog button handler that closes its dialog and asks the system for fine location permission
 * for the held activity.
 */
package com.telvedex.sdk.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import android.content.DialogInterface;

final class ReferenceCaptureActivityLambda7 implements DialogInterface.OnClickListener {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda7(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static DialogInterface.OnClickListener lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda7(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The result arrives in the activity's permission callback under
    // RESPONSE_CODE_PERMISSION_FOR_LOCATION, so that code must match the one the callback checks.
    ActivityCompat.requestPermissions(arg$1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ReferenceCaptureActivity.RESPONSE_CODE_PERMISSION_FOR_LOCATION);
  }
}

package com.telvedex.sdk.ui;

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
    ReferenceCaptureActivity._lambda$onRequestPermissionsResult$6(this.arg$1, dialog, which);
  }
}

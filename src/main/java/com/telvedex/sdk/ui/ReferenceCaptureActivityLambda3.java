/*
 * Toggles the help overlay each time the view is clicked.
 */
package com.telvedex.sdk.ui;

import android.view.View;

final class ReferenceCaptureActivityLambda3 implements View.OnClickListener {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda3(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static View.OnClickListener lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda3(activity);
  }

  @Override
  public void onClick(View view) {
    // Only VISIBLE switches to GONE; GONE or INVISIBLE both switch to VISIBLE.
    arg$1.helpOverlay.setVisibility(arg$1.helpOverlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }
}

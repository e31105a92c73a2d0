/*
 * Flips between keyboard entry and the other capture mode each time the view is clicked.
 */
package com.telvedex.sdk.ui;

import android.view.View;

final class ReferenceCaptureActivityLambda2 implements View.OnClickListener {
  private final ReferenceCaptureActivity arg$1;

  private ReferenceCaptureActivityLambda2(ReferenceCaptureActivity activity) {
    this.arg$1 = activity;
  }

  public static View.OnClickListener lambdaFactory$(ReferenceCaptureActivity activity) {
    return new ReferenceCaptureActivityLambda2(activity);
  }

  @Override
  public void onClick(View view) {
    arg$1.showingKeyboardEntry = !arg$1.showingKeyboardEntry;
    // The display is refreshed after the flag changes, so the screen matches the new mode.
    arg$1.updateDisplay();
  }
}

/*
 * Dialog button handler that resets reference capture on the held activity; the dialog and button
 * index are ignored, so it acts the same on whichever button it is set.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

final class ReferenceCaptureActivityLambda13 implements DialogInterface.OnClickListener {
    private final ReferenceCaptureActivity arg$1;

    private ReferenceCaptureActivityLambda13(final ReferenceCaptureActivity activity) {
        this.arg$1 = activity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(final ReferenceCaptureActivity activity) {
        return new ReferenceCaptureActivityLambda13(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.arg$1.resetReferenceCapture();
    }
}

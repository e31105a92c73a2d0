/*
 * Dialog button handler that continues processing the captured text through
 * processAssetAndCheckInDialog with a null second argument. This is the same call made when no
 * mapping pair matches, and the dialog and button index are ignored.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

final class ReferenceCaptureActivityLambda12 implements DialogInterface.OnClickListener {
    private final ReferenceCaptureActivity arg$1;
    private final String arg$2;

    private ReferenceCaptureActivityLambda12(final ReferenceCaptureActivity activity, final String text) {
        this.arg$1 = activity;
        this.arg$2 = text;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(final ReferenceCaptureActivity activity, final String text) {
        return new ReferenceCaptureActivityLambda12(activity, text);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.arg$1.processAssetAndCheckInDialog(this.arg$2, null);
    }
}

/*
 * Dialog button handler that calls dropBackToLogin on the held activity and ignores the dialog and
 * the button index. No state is kept beyond the activity reference.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

final class ReferenceCaptureActivityLambda15 implements DialogInterface.OnClickListener {
    private final ReferenceCaptureActivity arg$1;

    private ReferenceCaptureActivityLambda15(final ReferenceCaptureActivity activity) {
        this.arg$1 = activity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(final ReferenceCaptureActivity activity) {
        return new ReferenceCaptureActivityLambda15(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.arg$1.dropBackToLogin();
    }
}

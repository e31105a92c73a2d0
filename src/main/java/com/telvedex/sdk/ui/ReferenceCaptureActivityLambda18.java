package com.telvedex.sdk.ui;

import android.content.DialogInterface;

final class ReferenceCaptureActivityLambda18 implements DialogInterface.OnClickListener {
    private final ReferenceCaptureActivity arg$1;
    private final String arg$2;

    private ReferenceCaptureActivityLambda18(final ReferenceCaptureActivity activity, final String text) {
        this.arg$1 = activity;
        this.arg$2 = text;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(final ReferenceCaptureActivity activity, final String text) {
        return new ReferenceCaptureActivityLambda18(activity, text);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        ReferenceCaptureActivity._lambda$showTransactionCreationError$18(this.arg$1, this.arg$2, dialog, which);
    }
}

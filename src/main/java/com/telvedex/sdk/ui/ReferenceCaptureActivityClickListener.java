/*
 * Wraps a ReferenceCaptureActivity as a DialogInterface.OnClickListener, so that a dialog click
 * reaches the activity's static permission-result handler together with that activity.
 */
package com.telvedex.sdk.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import android.content.DialogInterface;

/**
 * Dialog click callback that forwards to the activity's permission-result handler.
 */
final class ReferenceCaptureActivityClickListener implements DialogInterface.OnClickListener {
    private final ReferenceCaptureActivity activity;

    private ReferenceCaptureActivityClickListener(ReferenceCaptureActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ReferenceCaptureActivity activity) {
        return new ReferenceCaptureActivityClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The handler is static and so has no instance of its own, which is why the captured
        // activity is passed as the first argument, ahead of the dialog and the clicked button
        // index.
        dialog.dismiss();
        activity.requestedPermission = true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ReferenceCaptureActivity.RESPONSE_CODE_PERMISSION_FOR_WRITING_STORAGE);
    }
}

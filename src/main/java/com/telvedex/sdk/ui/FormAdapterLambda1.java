/*
 * Dialog button handler that shows the adapter's progress bar and starts a license scan again for
 * the control stored in the adapter's lastFormControl.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;
import android.view.View;

final class  FormAdapterLambda1 implements DialogInterface.OnClickListener {
    private final FormAdapter adapter;

    private FormAdapterLambda1(FormAdapter adapter) {
        this.adapter = adapter;
    }

    public static DialogInterface.OnClickListener create(FormAdapter adapter) {
        return new FormAdapterLambda1(adapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.progress.setVisibility(View.VISIBLE);
        // Expects lastFormControl to be set already, as FormAdapterLambda5 does before its scan;
        // the control's three settings are read when the button is pressed, not when the dialog is
        // built.
        adapter.transactionManager.scanLicense(
                adapter.lastFormControl.getPerformOfacCheck(),
                adapter.lastFormControl.getPerformFacialRecognition(),
                adapter.lastFormControl.getLicenseIndex());
    }
}

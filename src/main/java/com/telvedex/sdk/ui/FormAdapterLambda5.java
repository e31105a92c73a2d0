/*
 * Click handler that shows the adapter's progress bar and starts a license scan using the bound
 * control's OFAC check, facial recognition and license index settings.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import com.telvedex.sdk.model.FormControl;

final class  FormAdapterLambda5 implements View.OnClickListener {
    private final FormAdapter adapter;
    private final FormControl control;

    private FormAdapterLambda5(FormAdapter adapter, FormControl control) {
        this.adapter = adapter;
        this.control = control;
    }

    public static View.OnClickListener create(FormAdapter adapter, FormControl control) {
        return new FormAdapterLambda5(adapter, control);
    }

    @Override
    public void onClick(View v) {
        adapter.progress.setVisibility(View.VISIBLE);
        // Stored before scanning so that FormAdapterLambda1 can later repeat the scan for this
        // same control from a dialog.
        adapter.lastFormControl = control;
        adapter.transactionManager.scanLicense(
                control.getPerformOfacCheck(),
                control.getPerformFacialRecognition(),
                control.getLicenseIndex());
    }
}

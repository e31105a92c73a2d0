/*
 * Dialog button handler that starts a recall VIN scan through the adapter, whichever button was
 * pressed; it is the dialog counterpart of FormAdapterLambda11.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;

final class  FormAdapterLambda4 implements DialogInterface.OnClickListener {
    private final FormAdapter adapter;

    private FormAdapterLambda4(FormAdapter adapter) {
        this.adapter = adapter;
    }

    public static DialogInterface.OnClickListener create(FormAdapter adapter) {
        return new FormAdapterLambda4(adapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.startRecallVinScan();
    }
}

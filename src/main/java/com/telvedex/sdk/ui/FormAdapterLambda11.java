/*
 * View click handler that forwards the tap to the adapter's startRecallVinScan and holds no state
 * beyond the adapter reference.
 */
package com.telvedex.sdk.ui;

import android.view.View;

final class  FormAdapterLambda11 implements View.OnClickListener {
    private final FormAdapter adapter;

    private FormAdapterLambda11(FormAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(FormAdapter adapter) {
        return new FormAdapterLambda11(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.startRecallVinScan();
    }
}

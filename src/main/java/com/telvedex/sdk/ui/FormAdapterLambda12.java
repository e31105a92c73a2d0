/*
 * Click handler for a barcode text box. It first tells the adapter's callback which text box and
 * control were pressed, then starts a ZXing scan bound to the adapter's fragment, so the result
 * returns through that fragment's onActivityResult.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.utils.FontEditText;

final class  FormAdapterLambda12 implements View.OnClickListener {
    private final FormAdapter adapter;
    private final FontEditText textBox;
    private final FormControl control;

    private FormAdapterLambda12(FormAdapter adapter, FontEditText textBox, FormControl control) {
        this.adapter = adapter;
        this.textBox = textBox;
        this.control = control;
    }

    public static View.OnClickListener create(FormAdapter adapter, FontEditText textBox, FormControl control) {
        return new FormAdapterLambda12(adapter, textBox, control);
    }

    @Override
    public void onClick(View v) {
        // Must run before the scan starts, because FormFragment.onActivityResult only writes a
        // result when these remembered targets are non-null.
        adapter.formAdapterCallback.onBarcodeTextBoxPressed(textBox, control);
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(adapter.fragment);
        adapter.initializeIntegrator(integrator);
        integrator.initiateScan();
    }
}

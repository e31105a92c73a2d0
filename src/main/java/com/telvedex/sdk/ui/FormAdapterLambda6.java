/*
 * Checkbox click handler that stores the option's value as the adapter's trueString or
 * falseString, depending on the box's state after the click.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.CheckBox;

import com.telvedex.sdk.model.FormOption;

final class  FormAdapterLambda6 implements View.OnClickListener {
    private final FormAdapter adapter;
    private final FormOption option;
    private final CheckBox checkBox;

    private FormAdapterLambda6(FormAdapter adapter, FormOption option, CheckBox checkBox) {
        this.adapter = adapter;
        this.option = option;
        this.checkBox = checkBox;
    }

    public static View.OnClickListener create(FormAdapter adapter, FormOption option, CheckBox checkBox) {
        return new FormAdapterLambda6(adapter, option, checkBox);
    }

    @Override
    public void onClick(View v) {
        // CheckBox has already toggled itself when onClick runs, so isChecked gives the new state:
        // checked stores trueString and unchecked stores falseString.
        adapter.transactionManager.setOptionValue(option, checkBox.isChecked() ? adapter.trueString : adapter.falseString);
    }
}

/*
 * Click handler for one option of a single-choice control. Tapping the option that is already
 * selected clears the control's value, and tapping any other option stores that option's label;
 * the adapter list is then redrawn.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;

final class  FormAdapterLambda10 implements View.OnClickListener {
    private final FormAdapter adapter;
    private final FormControl control;
    private final FormOption option;

    private FormAdapterLambda10(FormAdapter adapter, FormControl control, FormOption option) {
        this.adapter = adapter;
        this.control = control;
        this.option = option;
    }

    public static View.OnClickListener create(FormAdapter adapter, FormControl control, FormOption option) {
        return new FormAdapterLambda10(adapter, control, option);
    }

    @Override
    public void onClick(View v) {
        // Options are matched by label, so two options with the same label toggle the same stored
        // value. A null selected value always goes to the else branch.
        if (control.getSelectedValue() != null && control.getSelectedValue().equals(option.getLabel())) {
            adapter.transactionManager.setControlValue(control, null);
        } else {
            adapter.transactionManager.setControlValue(control, option.getLabel());
        }
        // Rebinds all rows so the control's other option views are drawn against the new value,
        // not only the tapped one.
        adapter.notifyDataSetChanged();
    }
}

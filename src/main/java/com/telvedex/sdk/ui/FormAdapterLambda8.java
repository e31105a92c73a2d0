/*
 * Click handler for the pass button of a pass/fail option pair. Tapping it when the option already
 * holds passString clears the value to null; otherwise it stores passString, which replaces any
 * fail value. The adapter then restyles both buttons and both labels.
 */
package com.telvedex.sdk.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;

final class  FormAdapterLambda8 implements View.OnClickListener {
    private final FormAdapter adapter;
    private final FormOption option;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final ImageButton firstButton;
    private final ImageButton secondButton;
    private final FormControl control;

    /**
     * Keeps the views of both buttons and both labels, not just this button's, so that one click
     * can restyle the whole pair.
     */
    private FormAdapterLambda8(FormAdapter adapter, FormOption option, TextView firstLabel, TextView secondLabel, ImageButton firstButton, ImageButton secondButton, FormControl control) {
        this.adapter = adapter;
        this.option = option;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.control = control;
    }

    public static View.OnClickListener create(FormAdapter adapter, FormOption option, TextView firstLabel, TextView secondLabel, ImageButton firstButton, ImageButton secondButton, FormControl control) {
        return new FormAdapterLambda8(adapter, option, firstLabel, secondLabel, firstButton, secondButton, control);
    }

    @Override
    public void onClick(View v) {
        // passString is the receiver of equals, so a null selected value compares false and leads
        // to storing pass instead of throwing.
        if (adapter.passString.equals(option.getSelectedValue())) {
            adapter.transactionManager.setOptionValue(option, null);
        } else {
            adapter.transactionManager.setOptionValue(option, adapter.passString);
        }
        // The fail side is passed too, because storing pass can replace a previous fail and that
        // button must change as well; the control's required flag is passed on for the method's
        // own use.
        adapter.updatePassFailButtons(option, firstLabel, secondLabel, firstButton, secondButton, control.isRequired());
    }
}

/*
 * Click handler for a toggle-style option button. It flips the option's selected state, updates
 * the button's selected look and stores the new state as the string true or false.
 */
package com.telvedex.sdk.ui;

import android.view.View;

import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.utils.FontButton;

final class  FormAdapterLambda7 implements View.OnClickListener {
    private final FormAdapter adapter;
    private final FormOption option;
    private final FontButton optionButton;

    private FormAdapterLambda7(FormAdapter adapter, FormOption option, FontButton optionButton) {
        this.adapter = adapter;
        this.option = option;
        this.optionButton = optionButton;
    }

    public static View.OnClickListener create(FormAdapter adapter, FormOption option, FontButton optionButton) {
        return new FormAdapterLambda7(adapter, option, optionButton);
    }

    @Override
    public void onClick(View v) {
        // The new state comes from the stored value through optionIsSelected, not from the button;
        // if that returns true, the button is deselected and "false" is stored.
        final boolean selected = !adapter.optionIsSelected(option);
        optionButton.setSelected(selected);
        adapter.transactionManager.setOptionValue(option, Boolean.toString(selected));
    }
}

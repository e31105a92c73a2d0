/*
 * Handles the OK button of the distance dialog built by DialogFactory.createNumberPickerDialog:
 * converts the selected index back to its SearchOptions.DISTANCE value, reports it to the listener
 * and dismisses the dialog.
 */
package com.android.oskar.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.android.oskar.data.SearchOptions;

final class NumberPickerOkListener implements View.OnClickListener {

    private final NumberPicker.OnValueChangeListener listener;
    private final NumberPicker picker;
    private final Dialog dialog;

    private NumberPickerOkListener(NumberPicker.OnValueChangeListener listener,
                                   NumberPicker picker, Dialog dialog) {
        this.listener = listener;
        this.picker = picker;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(NumberPicker.OnValueChangeListener listener,
                                       NumberPicker picker, Dialog dialog) {
        return new NumberPickerOkListener(listener, picker, dialog);
    }

    @Override
    public void onClick(View v) {
        // The picker's value is an index, so index 2 yields DISTANCE[2]; the picker range of 0 to
        // DISTANCE.length minus 1 keeps the lookup in bounds.
        int value = SearchOptions.DISTANCE[picker.getValue()];
        if (listener != null) {
            // The previous value is not tracked, so the chosen distance is passed as both old and
            // new value.
            listener.onValueChange(picker, value, value);
        }
        // Unlike the date and time OK listeners, this dismisses even when the listener is null.
        dialog.dismiss();
    }
}

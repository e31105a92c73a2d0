/*
 * Handles the OK button of the date dialog built by DialogFactory.createDatePickerDialog: passes
 * the picker's current year, month and day to the listener's onDateChanged, then dismisses the
 * dialog.
 */
package com.android.oskar.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

final class DatePickerOkListener implements View.OnClickListener {

    private final DatePicker.OnDateChangedListener listener;
    private final DatePicker picker;
    private final Dialog dialog;

    private DatePickerOkListener(DatePicker.OnDateChangedListener listener, DatePicker picker,
                                 Dialog dialog) {
        this.listener = listener;
        this.picker = picker;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DatePicker.OnDateChangedListener listener,
                                       DatePicker picker, Dialog dialog) {
        return new DatePickerOkListener(listener, picker, dialog);
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the click a no-op and the dialog stays open until cancelled by
        // back or outside touch.
        if (listener != null) {
            // Month is zero-based as DatePicker reports it, for example December is 11.
            listener.onDateChanged(picker, picker.getYear(), picker.getMonth(),
                    picker.getDayOfMonth());
            dialog.dismiss();
        }
    }
}

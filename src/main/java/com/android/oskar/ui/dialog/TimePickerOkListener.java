/*
 * Handles the OK button of the time dialog built by DialogFactory.createTimePickerDialog: passes
 * the picker's hour and minute to the listener's onTimeChanged and then dismisses, choosing the
 * getter that the device's API level provides.
 */
package com.android.oskar.ui.dialog;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.TimePicker;

final class TimePickerOkListener implements View.OnClickListener {

    private final TimePicker.OnTimeChangedListener listener;
    private final TimePicker picker;
    private final Dialog dialog;

    private TimePickerOkListener(TimePicker.OnTimeChangedListener listener, TimePicker picker,
                                 Dialog dialog) {
        this.listener = listener;
        this.picker = picker;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(TimePicker.OnTimeChangedListener listener,
                                       TimePicker picker, Dialog dialog) {
        return new TimePickerOkListener(listener, picker, dialog);
    }

    @Override
    public void onClick(View v) {
        // With a null listener the click does nothing and the dialog stays open.
        if (listener != null) {

            // getHour and getMinute exist from API 23; earlier levels use the deprecated getters.
            // Both give the hour as 0 to 23 even in the 12-hour view, so 2:30 PM arrives as 14 and
            // 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                listener.onTimeChanged(picker, picker.getHour(), picker.getMinute());
            } else {
                //noinspection deprecation
                listener.onTimeChanged(picker, picker.getCurrentHour(), picker.getCurrentMinute());
            }
            // Dismissed only after the listener has received the time.
            dialog.dismiss();
        }
    }
}

/*
 * Receives dates from the birthday picker and writes them into DriverLicenseFragment's birthday
 * value and its displayed text.
 */
package com.android.oskar.ui.fragment;

import android.widget.DatePicker;

import com.android.oskar.util.Convert;

import java.util.Calendar;

final class BirthdayDateChangedListener implements DatePicker.OnDateChangedListener {

    private final DriverLicenseFragment host;

    private BirthdayDateChangedListener(DriverLicenseFragment hst) {
        host = hst;
    }

    public static DatePicker.OnDateChangedListener create(DriverLicenseFragment host) {
        return new BirthdayDateChangedListener(host);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        if (this.host.birthday == null) {
            // A fresh Calendar holds the current date and time; set below replaces only year,
            // month and day, so the time of day stays until VerifyClickListener clears it.
            this.host.birthday = Calendar.getInstance();
        }
        // The month is zero-based, as the picker delivers it and as Calendar expects.
        this.host.birthday.set(year, month, day);
        this.host.birthdayText.setText(Convert.formatDateSlash(this.host.birthday));
    }
}

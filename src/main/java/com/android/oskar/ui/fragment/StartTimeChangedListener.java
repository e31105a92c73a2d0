/*
 * Second step of the availability picker chain. It writes the start date held in its fields and
 * the picked time into the fragment's startDate, then opens the end date picker.
 */
package com.android.oskar.ui.fragment;

import android.widget.TimePicker;

final class StartTimeChangedListener implements TimePicker.OnTimeChangedListener {

	private final CarAvailabilityFragment fragment;
	private final int year;
	private final int monthOfYear;
	private final int dayOfMonth;

	private StartTimeChangedListener(CarAvailabilityFragment fragment, int year, int monthOfYear, int dayOfMonth) {
		this.fragment = fragment;
		this.year = year;
		this.monthOfYear = monthOfYear;
		this.dayOfMonth = dayOfMonth;
	}

	public static TimePicker.OnTimeChangedListener create(CarAvailabilityFragment fragment, int year, int monthOfYear, int dayOfMonth) {
		return new StartTimeChangedListener(fragment, year, monthOfYear, dayOfMonth);
	}

	@Override public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// This must run before showEndDatePicker, because the default end is taken from
		// startDate's milliseconds plus one day.
		fragment.startDate.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
		fragment.showEndDatePicker();
	}
}

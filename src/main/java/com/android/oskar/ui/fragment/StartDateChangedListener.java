/*
 * Date listener for the start date picker. It passes the picked year, zero-based month and day to
 * the fragment, which opens the start time picker and carries those values along.
 */
package com.android.oskar.ui.fragment;

import android.widget.DatePicker;

final class StartDateChangedListener implements DatePicker.OnDateChangedListener {

	private final CarAvailabilityFragment fragment;

	private StartDateChangedListener(CarAvailabilityFragment fragment) {
		this.fragment = fragment;
	}

	public static DatePicker.OnDateChangedListener create(CarAvailabilityFragment fragment) {
		return new StartDateChangedListener(fragment);
	}

	@Override public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		fragment.onStartDateSet(view, year, monthOfYear, dayOfMonth);
	}
}

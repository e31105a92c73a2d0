/*
 * Date listener for the end date picker. It passes the picked year, zero-based month and day to
 * the fragment, which then opens the end time picker seeded from the default end.
 */
package com.android.oskar.ui.fragment;

import android.widget.DatePicker;

final class EndDateChangedListener implements DatePicker.OnDateChangedListener {

	private final CarAvailabilityFragment fragment;

	private EndDateChangedListener(CarAvailabilityFragment fragment) {
		this.fragment = fragment;
	}

	public static DatePicker.OnDateChangedListener create(CarAvailabilityFragment fragment) {
		return new EndDateChangedListener(fragment);
	}

	@Override public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		fragment.onEndDateSet(view, year, monthOfYear, dayOfMonth);
	}
}

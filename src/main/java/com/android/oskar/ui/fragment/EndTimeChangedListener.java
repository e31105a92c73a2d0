/*
 * Last step of the availability picker chain. It joins the end date held in its fields with the
 * picked time in the fragment's endDate, checks the span from startDate with FieldValidator, and
 * then either adds the window through the view model or reports a ValidationException through the
 * fragment.
 */
package com.android.oskar.ui.fragment;

import android.widget.TimePicker;

import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;

final class EndTimeChangedListener implements TimePicker.OnTimeChangedListener {

	private final CarAvailabilityFragment fragment;
	private final int year;
	private final int monthOfYear;
	private final int dayOfMonth;

	private EndTimeChangedListener(CarAvailabilityFragment fragment, int year, int monthOfYear, int dayOfMonth) {
		this.fragment = fragment;
		this.year = year;
		this.monthOfYear = monthOfYear;
		this.dayOfMonth = dayOfMonth;
	}

	public static TimePicker.OnTimeChangedListener create(CarAvailabilityFragment fragment, int year, int monthOfYear, int dayOfMonth) {
		return new EndTimeChangedListener(fragment, year, monthOfYear, dayOfMonth);
	}

	@Override public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// Seconds and milliseconds keep the values copied from startDate in showEndDatePicker,
		// because only the fields down to minute are set.
		fragment.endDate.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);

		// Validate availability duration
		FieldValidator.ValidationResult result = FieldValidator.create().validateAvailabilityDuration(fragment.startDate, fragment.endDate).getResult();
		// When the duration is invalid nothing is added, and startDate and endDate keep their
		// values until the next pick starts the chain again.
		if (result.isValid()) {
			fragment.viewModel.addAvailability(fragment.startDate, fragment.endDate);
		} else {
			fragment.handleError(new ValidationException(result));
		}
	}
}

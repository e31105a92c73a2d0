/*
 * Click handler that begins the availability picker chain by passing the clicked view to the
 * fragment's start date picker.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

final class AddAvailabilityClickListener implements View.OnClickListener {

	private final CarAvailabilityFragment fragment;

	private AddAvailabilityClickListener(CarAvailabilityFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(CarAvailabilityFragment fragment) {
		return new AddAvailabilityClickListener(fragment);
	}

	@Override public void onClick(View view) {
		fragment.showStartDatePicker(view);
	}
}

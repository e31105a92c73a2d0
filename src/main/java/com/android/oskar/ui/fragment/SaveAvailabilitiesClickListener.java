/*
 * Click handler that validates the number of availability entries in the fragment's adapter. If
 * the count is valid, it shows progress and asks the view model to save them, passing the
 * fragment's registration flag. Otherwise it wraps the failed ValidationResult in a
 * ValidationException and sends it to handleError.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;

final class SaveAvailabilitiesClickListener implements View.OnClickListener {

	private final CarAvailabilityFragment fragment;

	private SaveAvailabilitiesClickListener(CarAvailabilityFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(CarAvailabilityFragment fragment) {
		return new SaveAvailabilitiesClickListener(fragment);
	}

	@Override public void onClick(View view) {
		// The count is validated, not the entries themselves, and the fragment's adapter and
		// viewModel fields are read directly.
		FieldValidator.ValidationResult result = FieldValidator.create().validateAvailabilityCount(fragment.adapter.getItemCount()).getResult();
		if (result.isValid()) {
			fragment.showProgress();
			fragment.viewModel.saveAvailabilities(fragment.isRegistration);
		} else {
			fragment.handleError(new ValidationException(result));
		}
	}
}

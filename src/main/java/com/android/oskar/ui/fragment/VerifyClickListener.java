/*
 * Handles the verify button of DriverLicenseFragment in three steps: consent switches, field
 * validation, then a save that depends on the mode. In edit mode it shows progress and saves
 * through DriverLicenseViewModel, and the save result later calls refresh. During registration it
 * stores the form in AuthViewModel and moves straight to InsuranceInfoFragment without waiting for
 * a result.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.data.State;
import com.android.oskar.error.ValidationException;
import com.android.oskar.util.Convert;
import com.android.oskar.util.FieldValidator;

import java.util.Calendar;

final class VerifyClickListener implements View.OnClickListener {

    private final DriverLicenseFragment fragment;

    private VerifyClickListener(DriverLicenseFragment host) {
        fragment = host;
    }

    public static View.OnClickListener create(DriverLicenseFragment host) {
        return new VerifyClickListener(host);
    }

    @Override
    public void onClick(View view) {
        // When a consent is missing, the fragment has already shown its message and the click does
        // nothing more.
        if (fragment.acknowledgementsAccepted()) {
            String license = fragment.licenseField.getText().toString();
            State state = fragment.stateAdapter.getState(fragment.stateSpinner.getSelectedItemPosition());
            String zip = fragment.zipField.getText().toString();
            String ssn = fragment.ssnField.getText().toString();
            boolean isCopyRequested = fragment.copyRequestSwitch.isChecked();
            String fullName = fragment.fullNameField.getText().toString();

            // strip birthday time
            if (fragment.birthday != null) {
                // The Calendar is changed in place, so the fragment's stored birthday loses its
                // time as well. One created by BirthdayDateChangedListener still carries the time
                // of day it was made at; for example 14:35:12.345 becomes 00:00:00.000 on the same
                // date.
                fragment.birthday.set(Calendar.HOUR_OF_DAY, 0);
                fragment.birthday.set(Calendar.MINUTE, 0);
                fragment.birthday.set(Calendar.SECOND, 0);
                fragment.birthday.set(Calendar.MILLISECOND, 0);
            }

            FieldValidator validationChain = FieldValidator.create()
                    .validateDriverLicense(license)
                    .validateLicenseState(state == null ? null : state.abbreviation)
                    .validateZipCode(zip)
                    .validateBirthday(fragment.birthday)
                    .validateSsn(ssn);
            // The full name is checked only during registration, since edit mode hides that field.
            if (!fragment.isEdit) {
                validationChain.validateFullName(fullName);
            }
            FieldValidator.ValidationResult result = validationChain.getResult();

            if (result.isValid()) {
                if (fragment.isEdit) {
                    this.fragment.showProgress();
                    this.fragment.viewModel.saveDriverLicense(
                            license,
                            state == null ? null : state.abbreviation,
                            zip,
                            Convert.formatServerTimestamp(fragment.birthday),
                            ssn,
                            isCopyRequested,
                            fullName);
                } else {
                    this.fragment.authViewModel.saveRegistrationDriverLicense(
                            license,
                            state == null ? null : state.abbreviation,
                            zip,
                            Convert.formatServerTimestamp(fragment.birthday),
                            ssn,
                            isCopyRequested,
                            fullName);
                    // Navigation happens right after the data is handed over; any registration
                    // error arrives later on AuthViewModel's error stream.
                    this.fragment.showFragment(InsuranceInfoFragment.newInstance(false));
                }
            } else {
                fragment.handleError(new ValidationException(result));
            }
        }
    }
}

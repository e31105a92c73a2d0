/*
 * Handles the registration Continue button: it reads every form field, validates them with a
 * chained FieldValidator, and then either saves the draft and starts an email check or reports the
 * failures. On success it stores the entered values in AuthViewModel, shows progress and asks the
 * view model to check the email. The outcome arrives through the email-check LiveData that
 * RegistrationFragment observes, whose observer calls onEmailChecked.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;
import com.android.oskar.util.FieldValidator.ValidationResult;

final class RegistrationContinueClickListener implements View.OnClickListener {

    private final RegistrationFragment fragment;

    private RegistrationContinueClickListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RegistrationFragment fragment) {
        return new RegistrationContinueClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        String firstName = fragment.firstNameEdit.getText().toString();
        String midName = fragment.midNameEdit.getText().toString();
        boolean noMidName = fragment.midNameSwitch.isChecked();
        String lastName = fragment.lastNameEdit.getText().toString();
        String phoneNumber = fragment.phoneEdit.getText().toString();
        String email = fragment.emailEdit.getText().toString();
        String password = fragment.passwordEdit.getText().toString();
        String confirmPassword = fragment.confirmPasswordEdit.getText().toString();
        String penName = fragment.penNameEdit.getText().toString();

        // Car providers have no pen name, so whatever the hidden field holds is dropped as null
        // before it is validated or saved.
        if (fragment.isCarProvider) {
            penName = null;
        }

        // Each call adds its checks to one validator; the middle name is judged together with the
        // switch state, and the confirmation is compared against the password.
        FieldValidator validate = FieldValidator.create()
                .validateFirstName(firstName)
                .validateMiddleName(midName, noMidName)
                .validateLastName(lastName)
                .validatePhone(phoneNumber)
                .validateEmail(email)
                .validatePassword(password)
                .validatePasswordConfirmation(password, confirmPassword);

        // The pen name is validated only for non-providers, the only users shown that field.
        if (!fragment.isCarProvider) {
            validate.validatePenName(penName);
        }

        ValidationResult result = validate.getResult();

        // Progress is shown after the draft is saved; onEmailChecked hides it when the check
        // completes.
        if (result.isValid()) {
            fragment.viewModel.saveRegistrationUser(fragment.isCarProvider, firstName, midName,
                    noMidName, lastName, phoneNumber, email, password, confirmPassword, penName);
            fragment.showProgress();
            fragment.viewModel.checkEmailExists(email);
        } else {
            // Validation failures go through the same handleError path as errors from the view
            // model, wrapped as a ValidationException.
            fragment.handleError(new ValidationException(result));
        }
    }
}

/*
 * Handles the submit button of ChangePasswordFragment: it reads the current, new and confirmation
 * passwords, runs them through FieldValidator, and then either reports a ValidationException or
 * shows progress and asks the view model to change the password. Nothing is sent while any check
 * fails.
 */
package com.android.oskar.ui.fragment;

import android.view.View;
import android.widget.EditText;

import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;

final class ChangePasswordClickListener implements View.OnClickListener {

    private final ChangePasswordFragment fragment;
    private final EditText currentPasswordField;
    private final EditText newPasswordField;
    private final EditText confirmPasswordField;

    private ChangePasswordClickListener(
            ChangePasswordFragment host,
            EditText currentPassword,
            EditText newPassword,
            EditText confirmPassword) {
        fragment = host;
        currentPasswordField = currentPassword;
        newPasswordField = newPassword;
        confirmPasswordField = confirmPassword;
    }

    public static View.OnClickListener create(
            ChangePasswordFragment host,
            EditText currentPassword,
            EditText newPassword,
            EditText confirmPassword) {
        return new ChangePasswordClickListener(host, currentPassword, newPassword, confirmPassword);
    }

    @Override
    public void onClick(View v) {
        // Texts are read at click time, so the request uses whatever was last typed.
        final String currentPassword = currentPasswordField.getText().toString();
        final String newPassword = newPasswordField.getText().toString();
        final String confirmPassword = confirmPasswordField.getText().toString();

        // All three checks run in one chain, and their combined outcome is read once through
        // getResult.
        FieldValidator.ValidationResult result = FieldValidator.create()
                .validateOldPassword(currentPassword)
                .validatePassword(newPassword)
                .validatePasswordConfirmation(newPassword, confirmPassword)
                .getResult();
        if (!result.isValid()) {
            this.fragment.handleError(new ValidationException(result));
        } else {
            // Progress is shown before the request; ChangePasswordFragment.onPasswordChanged hides
            // it on success.
            this.fragment.showProgress();
            this.fragment.viewModel.changePassword(currentPassword, newPassword, confirmPassword);
        }
    }
}

/*
 * Login button handler. It reads the email and password fields, validates both, and then either
 * starts the login or reports the failure.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;

final class LoginClickListener implements View.OnClickListener {

    private final LoginFragment fragment;

    private LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    static View.OnClickListener create(LoginFragment fragment) {
        return new LoginClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        String email = fragment.emailEdit.getText().toString();
        String password = fragment.passwordEdit.getText().toString();

        FieldValidator.ValidationResult result = FieldValidator.create()
                .validateEmail(email)
                .validatePassword(password)
                .getResult();

        // Only a fully valid pair shows progress and calls login, and the outcome arrives through
        // LoginUserObserver or LoginErrorObserver. An invalid field is wrapped in a
        // ValidationException and handled locally without sending a login request.
        if (result.isValid()) {
            fragment.showProgress();
            fragment.authViewModel.login(email, password);
        } else {
            fragment.handleError(new ValidationException(result));
        }
    }
}

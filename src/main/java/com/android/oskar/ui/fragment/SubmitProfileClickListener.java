/*
 * Submit handler for the edit-profile form: reads every field from the fragment's views, validates
 * them, and either reports the problems through handleError or starts the update on the fragment's
 * view model.
 */
package com.android.oskar.ui.fragment;

import android.view.View;

import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;

final class SubmitProfileClickListener implements View.OnClickListener {
  private final EditProfileFragment owner;

  private SubmitProfileClickListener(EditProfileFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(EditProfileFragment owner) {
    return new SubmitProfileClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    // Validate fields
    final String first = owner.firstNameField.getText().toString();
    final String middle = owner.midNameField.getText().toString();
    final boolean noMid = owner.noMiddleNameSwitch.isChecked();
    final String last = owner.lastNameField.getText().toString();
    final String phone = owner.phoneField.getText().toString();
    final String email = owner.emailField.getText().toString();
    final String pen = owner.penNameField.getText().toString();
    FieldValidator validator = FieldValidator.create()
        .validateFirstName(first)
        .validateMiddleName(middle, noMid)
        .validateLastName(last)
        .validatePhone(phone)
        .validateEmail(email);
    // Pen name is checked only for non-providers, whose pen-name views populateForm leaves
    // visible.
    if (!owner.carProvider) {
      validator.validatePenName(pen);
    }
    FieldValidator.ValidationResult result = validator.getResult();
    // If not valid, show error
    if (!result.isValid()) {
      owner.handleError(new ValidationException(result));
      return;
    }
    // Update user
    owner.showProgress();
    owner.viewModel.updateCurrentUser(first, middle, noMid, last, pen, phone);
  }
}

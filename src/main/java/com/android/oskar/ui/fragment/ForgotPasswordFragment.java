/*
 * Password reset screen. The send button and the Enter key on the email field both lead to
 * requestPasswordReset, which validates the email locally and only then shows progress and asks
 * the auth view model to reset the password. The outcome returns through two observers set up on
 * attach: errors go to handleError, and success goes to showResetSuccess, which ends progress and
 * shows a confirmation dialog.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;
import com.android.oskar.viewmodel.AuthViewModel;
import com.oskcar.app.R;

public class ForgotPasswordFragment extends BaseFragment {
  private AuthViewModel viewModel;
  private EditText emailField;

  public static Fragment newInstance() {
    return new ForgotPasswordFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Load viewModel
    viewModel = ViewModelHelper.viewModelOf(this).get(AuthViewModel.class);
    viewModel.getUiError().observe(this, ForgotPasswordErrorObserver.create(this));
    viewModel.getPasswordResetLive().observe(this, ForgotPasswordStateObserver.create(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_forgot_password;
  }

  @Override
  protected void configureToolbar(ToolbarOptions toolbarOptions) {
    toolbarOptions
        .setTitleRes(R.string.title_forgot_password)
        .enableBack();
  }

  @Override
  protected void initViews() {
    emailField = findView(R.id.edit_email);
    findView(R.id.button_send).setOnClickListener(SendResetClickListener.create(this));
    emailField.setOnKeyListener(ResetKeyListener.create(this));
  }

  final void requestPasswordReset() {
    final String email = emailField.getText().toString();
    FieldValidator.ValidationResult result = FieldValidator.create()
        .validateEmail(email)
        .getResult();
    // An invalid address is reported as a ValidationException and returns before showProgress, so
    // no progress indicator is left waiting on a request that was never sent.
    if (!result.isValid()) {
      handleError(new ValidationException(result));
      return;
    }
    showProgress();
    viewModel.resetPassword(email);
  }

  final void showResetSuccess() {
    hideProgress();
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setMessage(R.string.dialog_message_password_was_reset);
    // Not cancelable, so the dialog closes only through its OK button, whose listener calls
    // onDone.
    builder.setCancelable(false);
    builder.setPositiveButton(android.R.string.ok, ResetDialogClickListener.create(this));
    builder.show();
  }
}

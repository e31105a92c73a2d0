/*
 * Profile editing screen: on attach it fetches the current-user view model and subscribes to its
 * error, user and update-result streams, each through a small observer that calls back into this
 * fragment. Loaded user data fills the form via populateForm, the submit button's listener
 * validates the fields and starts the update, and a completed update arrives through
 * onProfileSaved, which ends the progress state. View fields are package-private so the listeners
 * in this package can read them directly.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.CurrentUser;
import com.android.oskar.viewmodel.CurrentUserViewModel;
import com.oskcar.app.R;

public class EditProfileFragment extends BaseFragment {
  CurrentUserViewModel viewModel;
  /**
   * Copied from the loaded user in populateForm; the submit listener skips pen-name validation
   * when it is true, matching the pen-name views that populateForm hides for providers.
   */
  boolean carProvider;
  // Views
  EditText firstNameField;
  View midNameLabel;
  EditText midNameField;
  Switch noMiddleNameSwitch;
  EditText lastNameField;
  EditText phoneField;
  EditText emailField;
  EditText penNameField;
  private View penNameLabel;

  public static Fragment newInstance() {
    return new EditProfileFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Load ViewModel
    viewModel = ViewModelHelper.viewModelOf(this).get(CurrentUserViewModel.class);
    viewModel.getUiError().observe(this, EditProfileErrorObserver.create(this));
    viewModel.loadCurrentUser().observe(this, EditProfileUserObserver.create(this));
    viewModel.getUpdateResult().observe(this, EditProfileStateObserver.create(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_edit_profile;
  }

  @Override
  protected void configureToolbar(ToolbarOptions toolbarOptions) {
    toolbarOptions
        .setTitleRes(R.string.title_edit_profile)
        .enableBack();
  }

  @Override
  protected void initViews() {
    firstNameField = findView(R.id.edit_first_name);
    midNameLabel = findView(R.id.text_label_mid_name);
    midNameField = findView(R.id.edit_mid_name);
    noMiddleNameSwitch = findView(R.id.switch_middle_name);
    lastNameField = findView(R.id.edit_last_name);
    phoneField = findView(R.id.edit_phone_number);
    emailField = findView(R.id.edit_email);
    penNameField = findView(R.id.edit_pen_name);
    penNameLabel = findView(R.id.text_label_pen_name);
    noMiddleNameSwitch.setOnCheckedChangeListener(NoMiddleNameCheckListener.create(this));
    findView(R.id.button_submit).setOnClickListener(SubmitProfileClickListener.create(this));
  }

  void populateForm(CurrentUser currentUser) {
    firstNameField.setText(currentUser.firstName);
    lastNameField.setText(currentUser.lastName);
    penNameField.setText(currentUser.penName);
    phoneField.setText(currentUser.phone);
    emailField.setText(currentUser.email);
    // TextUtils.isEmpty is true for null as well as an empty string, so a user with no stored
    // middle name starts with the switch on; setChecked fires NoMiddleNameCheckListener only when
    // the state actually changes, and that listener hides or shows the middle-name views.
    noMiddleNameSwitch.setChecked(currentUser.noMiddleName || TextUtils.isEmpty(currentUser.middleName));
    midNameField.setText(currentUser.middleName == null ? "" : currentUser.middleName);
    penNameLabel.setVisibility(currentUser.isCarProvider ? View.GONE : View.VISIBLE);
    penNameField.setVisibility(currentUser.isCarProvider ? View.GONE : View.VISIBLE);
    carProvider = currentUser.isCarProvider;
  }

  final void onProfileSaved() {
    hideProgress();
    onDone();
  }
}

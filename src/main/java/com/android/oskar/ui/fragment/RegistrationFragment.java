/*
 * First registration screen: it collects name, phone, email, password and, for non-providers, a
 * pen name, then moves on once the entered email has been checked. The car-provider flag comes
 * from the fragment arguments and decides which fields show, what is validated and which screen
 * follows. The form is kept as a draft in AuthViewModel: onStop saves every field, and initViews
 * asks the view model to reload it, which refills the form through RegistrationUserObserver and
 * fillFields. The sibling listener and observer classes read the package-private fields and call
 * the package-private methods directly.
 */
package com.android.oskar.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.RegistrationUser;
import com.android.oskar.viewmodel.AuthViewModel;
import com.oskcar.app.R;

public class RegistrationFragment extends RegistrationBaseFragment {

    EditText firstNameEdit;
    View midNameLabel;
    EditText midNameEdit;
    Switch midNameSwitch;
    EditText lastNameEdit;
    EditText phoneEdit;
    EditText emailEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    EditText penNameEdit;

    /**
     * Shared with RegistrationContinueClickListener, which saves the draft and starts the email
     * check through it.
     */
    AuthViewModel viewModel;
    /**
     * Read from the arguments in onAttach; true hides the pen-name field, skips its validation and
     * routes to AddCarFragment after the email check.
     */
    boolean isCarProvider;

    /**
     * Stores the flag under the IS_CAR_PROVIDER key, which onAttach requires.
     */
    public static Fragment newInstance(boolean isCarProvider) {
        Fragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_CAR_PROVIDER", isCarProvider);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        viewModel = ViewModelHelper
                .viewModelOf(this)
                .get(AuthViewModel.class);

        // Three streams are observed: errors, the saved draft, and email-check completion, each
        // routed to a method here.
        viewModel.getUiError().observe(this, RegistrationErrorObserver.create(this));
        viewModel.getRegistrationUserLive().observe(this, RegistrationUserObserver.create(this));
        viewModel.getEmailCheckLive().observe(this, RegistrationNavigationObserver.create(this));

        // Missing arguments or a missing key fail at attach instead of quietly defaulting to
        // false.
        if (getArguments() == null || !getArguments().containsKey("IS_CAR_PROVIDER")) {
            throw new IllegalArgumentException("isCarProvider value required for RegistrationFragment");
        }

        isCarProvider = getArguments().getBoolean("IS_CAR_PROVIDER");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_registration;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options
                .setTitleRes(R.string.title_register)
                .setExpandable()
                .enableBack();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        //noinspection ConstantConditions
        firstNameEdit = findView(R.id.edit_first_name);
        midNameLabel = findView(R.id.text_label_mid_name);
        midNameEdit = findView(R.id.edit_mid_name);
        midNameSwitch = findView(R.id.switch_middle_name);
        lastNameEdit = findView(R.id.edit_last_name);
        phoneEdit = findView(R.id.edit_phone_number);
        emailEdit = findView(R.id.edit_email);
        passwordEdit = findView(R.id.edit_password);
        confirmPasswordEdit = findView(R.id.edit_password_confirm);
        penNameEdit = findView(R.id.edit_pen_name);

        // The pen-name field and its label are hidden for car providers, matching the rule in the
        // Continue listener.
        penNameEdit.setVisibility(isCarProvider ? View.GONE : View.VISIBLE);
        findView(R.id.text_label_pen_name).setVisibility(isCarProvider ? View.GONE : View.VISIBLE);

        // The switch listener is attached before the draft load is requested, so a checked state
        // restored by fillFields also hides the middle-name views.
        midNameSwitch.setOnCheckedChangeListener(RegistrationCheckedChangeListener.create(this));

        findView(R.id.button_continue).setOnClickListener(RegistrationContinueClickListener.create(this));

        // Requests the saved draft; its values come back through getRegistrationUserLive and
        // fillFields.
        viewModel.loadRegistrationUser();
    }

    /**
     * Called whenever the email-check LiveData emits; the emitted value is ignored.
     */
    final void onEmailChecked() {
        hideProgress();
        // Providers continue to AddCarFragment, and everyone else continues to
        // DriverLicenseFragment.
        if (isCarProvider) {
            showFragment(AddCarFragment.newInstance(true));
        } else {
            showFragment(DriverLicenseFragment.newInstance(false));
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Saves the raw field text so the draft can be restored after leaving the screen; unlike
        // the Continue path, nothing is validated here and the pen name is kept even for car
        // providers.
        String firstName = firstNameEdit.getText().toString();
        String midName = midNameEdit.getText().toString();
        boolean noMidName = midNameSwitch.isChecked();
        String lastName = lastNameEdit.getText().toString();
        String phoneNumber = phoneEdit.getText().toString();
        String email = emailEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        String penName = penNameEdit.getText().toString();

        viewModel.saveRegistrationUser(isCarProvider, firstName, midName, noMidName, lastName,
                phoneNumber, email, password, confirmPassword, penName);
    }

    /**
     * Copies a draft back into the form; the middle name and pen name are set even when their
     * views are hidden.
     */
    void fillFields(RegistrationUser registrationUserLive) {
        String firstName = registrationUserLive.firstName;
        String lastName = registrationUserLive.lastName;
        String phone = registrationUserLive.phone;
        String email = registrationUserLive.email;
        String password = registrationUserLive.password;
        String confirmPassword = registrationUserLive.confirmPassword;

        firstNameEdit.setText(firstName);
        midNameEdit.setText(registrationUserLive.middleName);
        midNameSwitch.setChecked(registrationUserLive.noMiddleName);
        lastNameEdit.setText(lastName);
        phoneEdit.setText(phone);
        emailEdit.setText(email);
        passwordEdit.setText(password);
        confirmPasswordEdit.setText(confirmPassword);
        penNameEdit.setText(registrationUserLive.penName);
    }
}

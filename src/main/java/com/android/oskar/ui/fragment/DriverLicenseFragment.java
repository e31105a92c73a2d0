/*
 * Collects and edits a driver's license: number, state, zip, birthday, SSN, full name and a set of
 * consent switches. In edit mode it loads and saves through DriverLicenseViewModel. In
 * registration mode it works with AuthViewModel, and the form is also stored there each time the
 * fragment stops. The state list and the license arrive asynchronously, so the license's state
 * waits in the spinner tag until the list is loaded. VerifyClickListener, the observers and the
 * link listeners are separate classes that reach back into the package-visible fields and methods.
 */
package com.android.oskar.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.DriverLicense;
import com.android.oskar.data.State;
import com.android.oskar.ui.activity.WebActivity;
import com.android.oskar.ui.adapters.StateSpinnerAdapter;
import com.android.oskar.ui.dialog.DialogFactory;
import com.android.oskar.util.Convert;
import com.android.oskar.util.ViewUtils;
import com.android.oskar.viewmodel.AuthViewModel;
import com.android.oskar.viewmodel.DriverLicenseViewModel;
import com.oskcar.app.R;

import java.util.Calendar;
import java.util.List;

public class DriverLicenseFragment extends RegistrationBaseFragment {

    /**
     * Argument key for the mode flag; newInstance writes it and onAttach requires it.
     */
    private static final String EDIT_KEY = "EDIT";

    /**
     * These fields are package-visible because VerifyClickListener and BirthdayDateChangedListener
     * read them directly.
     */
    EditText licenseField;
    EditText zipField;
    TextView birthdayText;
    EditText ssnField;
    EditText fullNameField;
    Switch copyRequestSwitch;
    Spinner stateSpinner;

    DriverLicenseViewModel viewModel;
    AuthViewModel authViewModel;
    StateSpinnerAdapter stateAdapter;
    /**
     * True when editing an existing license, false during registration; set once in onAttach.
     */
    boolean isEdit;
    /**
     * The chosen birthday, or null when none is set; populate, BirthdayDateChangedListener and
     * VerifyClickListener all change it.
     */
    Calendar birthday;
    private View fullNameLabel;
    private Switch summaryOfRightsSwitch;
    private Switch disclosureSwitch;
    private Switch californiaDisclosureSwitch;
    private Switch nyArticleSwitch;
    private Switch acknowledgmentSwitch;
    private View californiaDivider;
    private View nyArticleDivider;
    private TextView summaryOfRightsLabel;
    private TextView disclosureLabel;
    private TextView californiaDisclosureLabel;
    private TextView nyArticleLabel;
    private TextView acknowledgmentLabel;

    /**
     * The mode must be supplied here; a fragment created without these arguments throws in
     * onAttach.
     */
    public static Fragment newInstance(boolean isEdit) {
        Fragment fragment = new DriverLicenseFragment();
        Bundle args = new Bundle();
        args.putBoolean(EDIT_KEY, isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        viewModel = ViewModelHelper.viewModelOf(this).get(DriverLicenseViewModel.class);
        viewModel.getUiError().observe(this, DriverLicenseErrorObserver.create(this));
        viewModel.getSaveResult().observe(this, DriverLicenseRefreshObserver.create(this));
        viewModel.getDriverLicense().observe(this, DriverLicenseLoadedObserver.create(this));

        authViewModel = ViewModelHelper.viewModelOf(this).get(AuthViewModel.class);
        authViewModel.getUiError().observe(this, AuthErrorObserver.create(this));
        // The license and the state list are also observed on AuthViewModel, in both modes.
        authViewModel.getDriverLicenseLive().observe(this, DriverLicenseObserver.create(this));
        authViewModel.getStatesLive().observe(this, LicenseListObserver.create(this));

        Bundle args = getArguments();
        if (args == null || !args.containsKey(EDIT_KEY)) {
            throw new IllegalArgumentException("isEdit key is required for AddLicenseFragment");
        }
        isEdit = args.getBoolean(EDIT_KEY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_license;
    }

    @Override
    protected void configureToolbar(ToolbarOptions toolbarOptions) {
        // The title depends on the mode, so isEdit must already be set; onAttach sets it.
        toolbarOptions
                .setTitleRes(isEdit ? R.string.title_driver_license_info : R.string.title_register)
                .setExpandable()
                .enableBack();
    }

    @Override
    protected void initViews() {
        // The intro header and the full-name field appear only during registration, and
        // VerifyClickListener checks the full name only then.
        findView(R.id.text_header).setVisibility(isEdit ? View.GONE : View.VISIBLE);

        licenseField = findView(R.id.edit_license);
        stateSpinner = findView(R.id.spinner_state);
        zipField = findView(R.id.edit_zip);
        birthdayText = findView(R.id.text_birthday);
        ssnField = findView(R.id.edit_ssn);
        fullNameLabel = findView(R.id.label_full_name);
        fullNameField = findView(R.id.edit_full_name);

        fullNameLabel.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        fullNameField.setVisibility(isEdit ? View.GONE : View.VISIBLE);

        birthdayText.setOnClickListener(BirthdayClickListener.create(this));
        findView(R.id.text_label_birthday).setOnClickListener(BirthdayLabelClickListener.create(this));

        stateAdapter = new StateSpinnerAdapter(getContext(), R.string.label_select_state);
        stateSpinner.setAdapter(stateAdapter);

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only NY shows the article row and only CA shows the California disclosure row;
                // any other state, a null state or no selection hides both. Switching from CA to
                // TX, for example, hides the California row, which also drops it from
                // acknowledgementsAccepted.
                State state = stateAdapter.getState(position);
                if (state == null) {
                    setNyArticleVisibility(View.GONE);
                    setCaliforniaVisibility(View.GONE);
                } else {
                    if (state.abbreviation.equals("NY")) {
                        setNyArticleVisibility(View.VISIBLE);
                        setCaliforniaVisibility(View.GONE);
                    } else if (state.abbreviation.equals("CA")) {
                        setNyArticleVisibility(View.GONE);
                        setCaliforniaVisibility(View.VISIBLE);
                    } else {
                        setNyArticleVisibility(View.GONE);
                        setCaliforniaVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                setNyArticleVisibility(View.GONE);
                setCaliforniaVisibility(View.GONE);
            }
        });

        copyRequestSwitch = findView(R.id.switch_request_report_copy);
        summaryOfRightsSwitch = findView(R.id.switch_summary_of_rights);
        disclosureSwitch = findView(R.id.switch_disclosure_regarding);
        californiaDisclosureSwitch = findView(R.id.switch_disclosure_for_california);
        nyArticleSwitch = findView(R.id.switch_ny_article);
        acknowledgmentSwitch = findView(R.id.switch_acknowledgment);

        californiaDivider = findView(R.id.divider_disclosure_for_california);
        nyArticleDivider = findView(R.id.divider_ny_article);
        summaryOfRightsLabel = findView(R.id.text_label_summary_of_rights);
        disclosureLabel = findView(R.id.text_label_disclosure_regarding);
        californiaDisclosureLabel = findView(R.id.text_label_disclosure_for_california);
        nyArticleLabel = findView(R.id.text_label_ny_article);
        acknowledgmentLabel = findView(R.id.text_label_acknowledgment);

        // Each label gets the same lead-in text plus a clickable document name that opens that
        // document's page through openLink.
        ViewUtils.makeTextWithLink(
                summaryOfRightsLabel,
                R.string.label_i_have_read_owner,
                R.string.label_summary_of_rights,
                SummaryOfRightsClickListener.create(this));

        ViewUtils.makeTextWithLink(
                disclosureLabel,
                R.string.label_i_have_read_owner,
                R.string.label_disclosure_regarding,
                DisclosureClickListener.create(this));

        ViewUtils.makeTextWithLink(
                californiaDisclosureLabel,
                R.string.label_i_have_read_owner,
                R.string.label_disclosure_for_california,
                CaliforniaDisclosureClickListener.create(this));

        ViewUtils.makeTextWithLink(
                nyArticleLabel,
                R.string.label_i_have_read_owner,
                R.string.label_ny_article,
                CorrectionLawClickListener.create(this));

        ViewUtils.makeTextWithLink(
                acknowledgmentLabel,
                R.string.label_i_have_read_owner,
                R.string.label_acknowledgement,
                AcknowledgementClickListener.create(this));

        findView(R.id.button_verify).setOnClickListener(VerifyClickListener.create(this));

        // Edit mode loads the saved license into viewModel, while registration loads it from
        // authViewModel. States load in both modes, and populate and setStates both try to apply
        // the waiting state, so either can arrive first.
        if (isEdit) {
            viewModel.loadDriverLicense();
        } else {
            authViewModel.loadDriverLicense();
        }
        authViewModel.loadStates();
    }

    /**
     * Opens the page in WebActivity under a fixed title; all the link click listeners call it.
     */
    void openLink(String link) {
        startActivity(WebActivity.createIntent(
                getContext(),
                R.string.title_read_the_article,
                link));
    }

    /**
     * Switch, divider and label change together, so a row is never partly shown.
     */
    private void setNyArticleVisibility(int viewState) {
        nyArticleSwitch.setVisibility(viewState);
        nyArticleDivider.setVisibility(viewState);
        nyArticleLabel.setVisibility(viewState);
    }

    private void setCaliforniaVisibility(int viewState) {
        californiaDisclosureSwitch.setVisibility(viewState);
        californiaDivider.setVisibility(viewState);
        californiaDisclosureLabel.setVisibility(viewState);
    }

    /**
     * Checks the consent switches in a fixed order, stops at the first unchecked one and shows one
     * message for it. The California and NY switches count only while visible, so a hidden
     * unchecked switch passes. With CA selected and every switch checked except the California
     * one, it shows the message for label_disclosure_for_california and returns false.
     */
    final boolean acknowledgementsAccepted() {
        boolean result = false;

        if (!summaryOfRightsSwitch.isChecked()) {
            showMissingArticleError(R.string.label_summary_of_rights);
        } else if (!disclosureSwitch.isChecked()) {
            showMissingArticleError(R.string.label_disclosure_regarding);
        } else if (!acknowledgmentSwitch.isChecked()) {
            showMissingArticleError(R.string.label_acknowledgement);
        } else if (!californiaDisclosureSwitch.isChecked()
                && californiaDisclosureSwitch.getVisibility() == View.VISIBLE) {
            showMissingArticleError(R.string.label_disclosure_for_california);
        } else if (!nyArticleSwitch.isChecked()
                && nyArticleSwitch.getVisibility() == View.VISIBLE) {
            showMissingArticleError(R.string.label_ny_article);
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Fills pattern_read_article with the please-read text and the name of the unchecked document.
     */
    private void showMissingArticleError(int idRes) {
        showMessage(getString(
                R.string.pattern_read_article,
                getString(R.string.label_please_read),
                getString(idRes)));
    }

    @Override
    public void onStop() {
        super.onStop();

        // During registration the form is stored in AuthViewModel every time the fragment stops,
        // even half filled. A missing birthday is sent as an empty string and a missing state as
        // null.
        if (!isEdit) {
            String license = licenseField.getText().toString();
            State state = stateAdapter.getState(stateSpinner.getSelectedItemPosition());
            String zip = zipField.getText().toString();
            String ssn = ssnField.getText().toString();
            boolean isCopyRequested = copyRequestSwitch.isChecked();
            String fullName = fullNameField.getText().toString();
            String bday;
            if (birthday == null) {
                bday = "";
            } else {
                bday = Convert.formatServerTimestamp(birthday);
            }

            authViewModel.saveRegistrationDriverLicense(
                    license,
                    state == null ? null : state.abbreviation,
                    zip,
                    bday,
                    ssn,
                    isCopyRequested,
                    fullName);
        }
    }

    /**
     * Fills the spinner, then retries the waiting selection in case the license arrived before the
     * states.
     */
    void setStates(List<State> states) {
        stateAdapter.setStates(states);
        restoreSelectedState(stateSpinner, stateAdapter);
    }

    /**
     * Opens the picker on the current birthday, or on today when none is set; picked dates return
     * through BirthdayDateChangedListener.
     */
    final void showBirthdayPicker() {
        Calendar cal = birthday;
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        Dialog dialog = DialogFactory.createBirthDatePickerDialog(
                getContext(),
                R.string.dialog_title_pick_birthday,
                cal,
                BirthdayDateChangedListener.create(this));
        dialog.show();
    }

    /**
     * Copies a loaded license into the form. An empty birthday clears both the text and the
     * Calendar; otherwise both come from the same server string. A null full name shows as empty
     * text.
     */
    void populate(DriverLicense driverLicense) {
        licenseField.setText(driverLicense.license);

        zipField.setText(driverLicense.zip);

        if (TextUtils.isEmpty(driverLicense.birthday)) {
            birthdayText.setText("");
            birthday = null;
        } else {
            birthdayText.setText(Convert.formatServerDateSlashAlt(driverLicense.birthday));
            birthday = Convert.parseServerTime(driverLicense.birthday);
        }
        ssnField.setText(driverLicense.SSN);
        fullNameField.setText(driverLicense.fullName == null ? "" : driverLicense.fullName);

        // The abbreviation waits in the tag and is applied now if the states are already loaded,
        // or later by setStates.
        stateSpinner.setTag(driverLicense.state);
        restoreSelectedState(stateSpinner, stateAdapter);
    }

    // The spinner tag holds a pending state abbreviation until the states are loaded.
    private void restoreSelectedState(Spinner stateSpinner, ArrayAdapter<String> stateAdapter) {
        // The tag is cleared only once a matching state is found, so an unknown abbreviation stays
        // pending and is tried again on every later setStates.
        if (stateSpinner.getTag() != null) {
            String selectedState = (String) stateSpinner.getTag();
            int index = this.stateAdapter.indexOfAbbreviation(selectedState);
            if (index >= 0) {
                stateSpinner.setSelection(index);
                stateSpinner.setTag(null);
            }
        }
    }

    /**
     * Reached through DriverLicenseRefreshObserver after an edit-mode save; hides the progress
     * shown by VerifyClickListener.
     */
    final void refresh() {
        hideProgress();
        onDone();
    }
}

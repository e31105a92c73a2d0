/*
 * Form screen for a renter's insurance details, run in one of two modes chosen by a required
 * boolean argument. In edit mode it loads and saves through the insurance view model and goes back
 * after a save. In registration mode it keeps a draft in the auth view model and submits by
 * registering the renter, which ends in a dialog that restarts the app at the main activity.
 * Observer and listener classes in this package call its package-private fields and methods, so
 * results arrive asynchronously through live data observed from onAttach.
 */
package com.android.oskar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.android.oskar.arch.ViewModelHelper;
import com.android.oskar.data.InsuranceInfo;
import com.android.oskar.data.SearchOptions;
import com.android.oskar.error.ValidationException;
import com.android.oskar.util.FieldValidator;
import com.android.oskar.util.ViewUtils;
import com.android.oskar.viewmodel.AuthViewModel;
import com.android.oskar.viewmodel.InsuranceInfoViewModel;
import com.android.oskar.viewmodel.SearchViewModel;
import com.oskcar.app.R;

public class InsuranceInfoFragment extends RegistrationBaseFragment {

    /**
     * Argument key for the mode flag; onAttach throws when the key is absent, so instances must
     * come from newInstance.
     */
    private static final String ARG_EDIT = "EDIT";

    private InsuranceInfoViewModel insuranceViewModel;
    private AuthViewModel authViewModel;
    private SearchViewModel searchViewModel;

    /**
     * Mode flag read once in onAttach. It picks the toolbar title, the header's visibility, the
     * data source, the submit target and whether onStop keeps a draft.
     */
    private boolean isEdit;
    private Switch hasInsuranceSwitch;
    private Switch insuranceSwitch;
    /**
     * Package-private so HasInsuranceChangeListener can toggle and clear these views.
     */
    EditText companyEdit;
    EditText policyEdit;
    View companyLabel;
    View policyLabel;
    /**
     * Latest search options set by InsuranceSearchOptionsObserver; they stay null until the search
     * view model emits, and showRegisteredDialog checks for that.
     */
    SearchOptions searchOptions;

    public static android.support.v4.app.Fragment newInstance(boolean isEdit) {
        android.support.v4.app.Fragment fragment = new InsuranceInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_EDIT, isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        insuranceViewModel = ViewModelHelper.viewModelOf(this).get(InsuranceInfoViewModel.class);
        insuranceViewModel.getUiError().observe(this, InsuranceErrorObserver.create(this));
        insuranceViewModel.getSaveResult().observe(this, InsuranceSaveObserver.create(this));
        insuranceViewModel.getInsuranceInfo().observe(this, InsuranceInfoObserver.create(this));

        authViewModel = ViewModelHelper.viewModelOf(this).get(AuthViewModel.class);
        authViewModel.getUiError().observe(this, InsuranceAuthErrorObserver.create(this));
        authViewModel.getInsuranceLive().observe(this, AuthInsuranceObserver.create(this));
        authViewModel.getUpdatedUserLive().observe(this, RegisteredUserObserver.create(this));

        searchViewModel = ViewModelHelper.viewModelOf(this).get(SearchViewModel.class);
        searchViewModel.getUiError().observe(this, InsuranceSearchErrorObserver.create(this));
        searchViewModel.getSearchOptions().observe(this, InsuranceSearchOptionsObserver.create(this));

        // Without this check a missing argument would silently act as registration mode, because
        // isEdit defaults to false.
        if (getArguments() == null || !getArguments().containsKey(ARG_EDIT)) {
            throw new IllegalArgumentException("isEdit key is required for InsuranceInfoFragment");
        }
        isEdit = getArguments().getBoolean(ARG_EDIT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_insurance_info;
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options
                .setTitleRes(isEdit ? R.string.title_insurance : R.string.title_register)
                .enableBack();
    }

    @Override
    protected void initViews() {
        findView(R.id.text_header).setVisibility(isEdit ? View.GONE : View.VISIBLE);
        companyEdit = findView(R.id.edit_company);
        policyEdit = findView(R.id.edit_policy);
        insuranceSwitch = findView(R.id.switch_insurance_info);
        companyLabel = findView(R.id.text_label_company);
        policyLabel = findView(R.id.text_label_policy);

        TextView linkText = findView(R.id.text_read_info);
        ViewUtils.makeTextWithLink(linkText, R.string.label_read_insurance, R.string.label_read_insurance_link,
                InsuranceLinkClickListener.create(this));

        hasInsuranceSwitch = findView(R.id.switch_has_insurance);
        hasInsuranceSwitch.setOnCheckedChangeListener(HasInsuranceChangeListener.create(this));
        // All four insurance views start hidden. They appear only when the has-insurance switch
        // changes to checked, including when loaded info calls setChecked(true).
        companyEdit.setVisibility(View.GONE);
        policyEdit.setVisibility(View.GONE);
        companyLabel.setVisibility(View.GONE);
        policyLabel.setVisibility(View.GONE);

        findView(R.id.button_submit).setOnClickListener(SubmitClickListener.create(this));

        // Loaded info comes back through InsuranceInfoObserver in edit mode and through
        // AuthInsuranceObserver in registration mode, and both call showInsuranceInfo.
        if (isEdit) {
            insuranceViewModel.loadInsuranceInfo();
        } else {
            authViewModel.loadInsuranceInfo();
        }
    }

    /**
     * Example: with has-insurance off, company and policy are the empty strings left by the
     * cleared fields and go out without validation. With it on, a failing company or policy check
     * is reported as a ValidationException and nothing is sent. Completion arrives through
     * InsuranceSaveObserver or RegisteredUserObserver.
     */
    void submit() {
        // Submitting requires the user to confirm having read the insurance info
        if (insuranceSwitch.isChecked()) {
            boolean hasInsurance = hasInsuranceSwitch.isChecked();
            String company = companyEdit.getText().toString();
            String policy = policyEdit.getText().toString();

            if (hasInsurance) {
                FieldValidator.ValidationResult result = FieldValidator.create()
                        .validateInsuranceCompany(company)
                        .validatePolicyNumber(policy)
                        .getResult();
                if (!result.isValid()) {
                    handleError(new ValidationException(result));
                    return;
                }
            }

            showProgress();
            if (isEdit) {
                insuranceViewModel.saveInsuranceInfo(hasInsurance, company, policy);
            } else {
                authViewModel.registerRenter(hasInsurance, company, policy);
            }
        } else {
            showErrorMessage(R.string.dialog_message_read_insurance_info);
        }
    }

    /**
     * In registration mode the current form is handed to the auth view model each time the
     * fragment stops, while the views are still attached, so that the view model holds a draft it
     * can emit again later.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isEdit) {
            boolean hasInsurance = hasInsuranceSwitch.isChecked();
            String company = companyEdit.getText().toString();
            String policy = policyEdit.getText().toString();
            authViewModel.saveInsuranceInfo(hasInsurance, company, policy);
        }
    }

    /**
     * Sets the switch before the text so that its change listener, which clears both fields when
     * the switch turns off, cannot wipe the loaded values; null strings become empty text.
     */
    void showInsuranceInfo(InsuranceInfo info) {
        hasInsuranceSwitch.setChecked(info.hasInsurance);
        companyEdit.setText(info.insuranceCompany == null ? "" : info.insuranceCompany);
        policyEdit.setText(info.policyNumber == null ? "" : info.policyNumber);
    }

    /**
     * Reached through InsuranceSaveObserver after an edit-mode save.
     */
    void onSaveComplete() {
        hideProgress();
        navigateBack();
    }

    /**
     * Reached through RegisteredUserObserver when the auth view model emits the updated user. The
     * dialog cannot be cancelled, so the user leaves it only through OK and DialogOkListener.
     */
    void showRegisteredDialog() {
        // Store empty default search options when none exist yet
        if (searchOptions == null) {
            searchViewModel.saveSearch("", "", 0.0, 0.0);
        }
        hideProgress();
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.dialog_message_registered)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, DialogOkListener.create(this))
                .show();
    }

}

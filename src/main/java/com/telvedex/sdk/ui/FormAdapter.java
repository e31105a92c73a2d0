/*
 * Turns the controls of one form, looked up by formKey through TransactionManager, into list rows
 * and saves each user change back through setOptionValue or setControlValue. Every getView call
 * reads the form again and builds the row for the control's type string, filling it from the
 * stored values and, for pre/post controls during check-in, from the stored earlier value. The
 * constructor starts license scanning and recall lookup only when the form has a NorrilinButton or
 * RecallCheckButton. Their callbacks show or hide the shared progress bar, show error dialogs, or
 * call notifyDataSetChanged so the rows are rebuilt. getPositionOfFirstRequiredControlWithNoValue
 * returns the index of the first row that is out of range or still empty.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.RecallChecker;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import com.telvedex.sdk.model.Recall;
import com.telvedex.sdk.model.RecallResult;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.network.RecallResponse;
import com.telvedex.sdk.utils.DrawableTinter;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontDatePicker;
import com.telvedex.sdk.utils.FontEditText;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;
import com.telvedex.sdk.utils.RecallRankColor;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One row per FormControl of the form. convertView is never reused, so each getView inflates a new
 * row. The only exception is HTMLLabel rows, which come back from htmlViews.
 */
class FormAdapter extends BaseAdapter {

    final Activity activity;
    final TransactionManager transactionManager;
    private final String formKey;
    final ProgressBar progress;
    final Fragment fragment;

    /**
     * Resource strings that also act as stored values. Checkboxes save trueString or falseString
     * and pass/fail buttons save passString or failString. updatePassFailButtons and
     * optionIsSelected compare against them ignoring case, while the pass/fail click handlers
     * compare exactly.
     */
    final String trueString;
    final String falseString;
    final String passString;
    final String failString;
    /**
     * Error text put on a required widget while its value is null or empty.
     */
    private final String requiredField;

    /**
     * Check-in flag of the current transaction, read once in the constructor. It stays null when
     * there is no transaction, and pre/post areas appear only when it is TRUE.
     */
    private Boolean isCheckIn;

    private final SettingsReader settingsManager;

    /**
     * The NorrilinButton control pressed most recently. The Scan again button of the license error
     * dialog repeats scanLicense with this control's OFAC, facial recognition and license index
     * settings.
     */
    FormControl lastFormControl;
    /**
     * Shared by displayNorrilinError and displayRecallError, so while one error dialog is showing,
     * a second one of either kind is not opened.
     */
    private AlertDialog norrilinErrorDialog;

    final FormFragment.FormAdapterCallback formAdapterCallback;

    /**
     * Guards so each service is started at most once, even when the form holds several buttons of
     * the same type.
     */
    private boolean norrilinInitialized;
    private boolean recallsInitialized;

    /**
     * HTMLLabel rows keyed by control id. The WebView and its loaded HTML are kept across getView
     * calls instead of being inflated and loaded again for each redraw.
     */
    private Map<String, View> htmlViews = new ArrayMap<>();

    FormAdapter(
            Activity activity,
            TransactionManager transactionManager,
            SettingsReader settingsManager,
            String formKey,
            ProgressBar progress,
            Fragment fragment,
            FormFragment.FormAdapterCallback formAdapterCallback) {

        this.activity = activity;
        this.transactionManager = transactionManager;
        this.settingsManager = settingsManager;
        this.formKey = formKey;
        this.progress = progress;
        this.fragment = fragment;
        this.formAdapterCallback = formAdapterCallback;

        // Looked up once here; the handlers compare against these fields instead of reading
        // resources on every click.
        trueString = this.activity.getString(R.string.string_true);
        falseString = this.activity.getString(R.string.string_false);
        passString = this.activity.getString(R.string.pass);
        failString = this.activity.getString(R.string.fail);
        requiredField = this.activity.getString(R.string.required_field);

        norrilinInitialized = false;
        recallsInitialized = false;

        // Must run after transactionManager and formKey are assigned, because it reads the form
        // through them.
        containsServices();

        // try-with-resources closes the Realm instance once the flag is read. Later changes to the
        // transaction's check-in value do not reach this adapter.
        try (Realm realm = Realm.getDefaultInstance()) {
            Transaction transaction = transactionManager.getTransaction(realm);
            if (transaction != null) {
                isCheckIn = transaction.getCheckIn();
            }
        }
    }

    /**
     * Walks every control of the form once, starting the license scanner for the first
     * NorrilinButton and the recall lookup for the first RecallCheckButton. A missing form starts
     * nothing.
     */
    private void containsServices() {
        Form form = transactionManager.getForm(formKey);
        if (form != null) {
            for (FormControl formControl : form.getControls()) {
                // Objects.equals tolerates a control whose type is null, which simply matches
                // neither branch.
                if (Objects.equals(formControl.getType(), "NorrilinButton")) {
                    if (!norrilinInitialized) {
                        norrilinInitialized = true;
                        initNorrilin();
                    }
                } else if (Objects.equals(formControl.getType(), "RecallCheckButton")) {
                    if (!recallsInitialized) {
                        recallsInitialized = true;
                        initRecallManager();
                    }
                }
            }
        }
    }

    final void displayNorrilinError(final String title, final String message) {
        // A new dialog is built only when none exists or the previous one was dismissed. While one
        // is on screen, further errors are dropped.
        if (norrilinErrorDialog == null || !norrilinErrorDialog.isShowing()) {
            norrilinErrorDialog = new AlertDialog.Builder(activity)
                    .setTitle(FontLoader.spannableOf(title))
                    .setMessage(FontLoader.spannableOf(message))
                    .setPositiveButton(FontLoader.spannableOf(activity.getString(R.string.scan_again)), (dialog, which) -> {
                        // Shows progress before rescanning with the settings of the last pressed
                        // NorrilinButton; lastFormControl is set by that button's click handler.
                        progress.setVisibility(View.VISIBLE);
                        transactionManager.scanLicense(
                                lastFormControl.getPerformOfacCheck(),
                                lastFormControl.getPerformFacialRecognition(),
                                lastFormControl.getLicenseIndex());
                    })
                    .setNegativeButton(FontLoader.spannableOf(activity.getString(R.string.cancel)), null)
                    .create();
            norrilinErrorDialog.show();
        }
    }

    private void displayRecallError(String title, String message) {
        // Uses the same dialog field as license errors, so a recall error is also dropped while a
        // license error dialog is still showing.
        if (norrilinErrorDialog == null || !norrilinErrorDialog.isShowing()) {
            norrilinErrorDialog = new AlertDialog.Builder(activity)
                    .setTitle(FontLoader.spannableOf(title))
                    .setMessage(FontLoader.spannableOf(message))
                    .setPositiveButton(FontLoader.spannableOf(activity.getString(R.string.retry)), (dialog, which) -> {
                        // Retry starts the whole VIN barcode scan again rather than repeating a
                        // lookup with the previous VIN.
                        startRecallVinScan();
                    })
                    .setNegativeButton(FontLoader.spannableOf(activity.getString(R.string.cancel)), null)
                    .create();
            norrilinErrorDialog.show();
        }
    }

    private void initRecallManager() {

        // The listener brackets each lookup with the progress bar. Success hides it and calls
        // notifyDataSetChanged so RecallColorLabelList rows rebuild from the transaction's stored
        // recall result. Failure hides it and offers Retry through displayRecallError.
        transactionManager.initVinLookup(activity, new RecallChecker.RecallListener() {
            @Override
            public void onRecallRequested(String vin) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRecallReturnedSuccessfully(RecallResponse recallCheckResponse) {
                Timber.i("Received successful recall for vin: " + recallCheckResponse.getVin());
                progress.setVisibility(View.GONE);
                notifyDataSetChanged();
            }

            @Override
            public void onRecallError(String title, String message) {
                progress.setVisibility(View.GONE);
                displayRecallError(title, message);
            }
        });
    }

    private void initNorrilin() {
        // The scan results are delivered to a LicenseScanResultListener that holds this adapter.
        transactionManager.initNorrilin(activity, false, false, new LicenseScanResultListener(this));
    }

    @Override
    public int getCount() {
        // Returns 0 when the form cannot be found, so the list shows no rows.
        Form form = transactionManager.getForm(formKey);
        return form != null
                ? form.getControls().size()
                : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a missing form; otherwise position must lie within the control list.
        Form form = transactionManager.getForm(formKey);
        return form != null
                ? form.getControls().get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids follow list order rather than any control
        // identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Form form = transactionManager.getForm(formKey);
        // Returns null when the form is gone. getCount reports 0 in that state, so normally no
        // rows are requested.
        if (form == null) {
            return null;
        }

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final FormControl formControl = form.getControls().get(position);
        View view;

        // The type string picks the layout and the wiring for the row. The type must not be null,
        // because a string switch on null throws NullPointerException.
        switch (formControl.getType()) {
            case "PassFail":

                view = layoutInflater.inflate(R.layout.form_option_list, parent, false);
                LinearLayout passFailContent = ButterKnife.findById(view, R.id.form_option_content);
                TextView passFailLabel = ButterKnife.findById(view, R.id.form_option_list_label);
                passFailLabel.setText(formControl.getLabel());

                // Each option of a PassFail control gets its own pass and fail buttons, added into
                // the shared content container.
                for (final FormOption option : formControl.getOptions()) {

                    View passFailOption = layoutInflater.inflate(R.layout.form_pass_fail, parent, false);

                    TextView optionLabel = ButterKnife.findById(passFailOption, R.id.form_pass_fail_label);
                    optionLabel.setText(option.getLabel());

                    // Pre/post view for check-in: the option shows its earlier value next to the
                    // current buttons.
                    if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {

                        ConstraintSet constraintSet = new ConstraintSet();
                        // Cloning the layout's constraints and setting the label's horizontal bias
                        // to 0 moves the label to the start, making room for the earlier-value
                        // icon.
                        constraintSet.clone((ConstraintLayout) passFailOption);
                        constraintSet.setHorizontalBias(optionLabel.getId(), 0f);
                        constraintSet.applyTo((ConstraintLayout) passFailOption);

                        ConstraintLayout prePostLabelArea = ButterKnife.findById(passFailOption, R.id.form_pass_fail_pre_post);
                        ImageButton preValue = ButterKnife.findById(passFailOption, R.id.form_image_button_pre_value);
                        preValue.setVisibility(View.VISIBLE);

                        // Passes null for the edit text because a PassFail earlier value is per
                        // option. It is fetched below with the option label and shown as an icon,
                        // not as text.
                        preparePrePostControl(formControl, prePostLabelArea, null);
                        String preValueStr = transactionManager.getFormControlValue(formKey, formControl.getLabel(), option.getLabel());
                        if (preValueStr != null) {
                            // The earlier value is compared exactly against passString or
                            // failString to choose a thumb-up or thumb-down icon. Any other
                            // non-null value leaves the icon unchanged but still dimmed.
                            if (preValueStr.equals(passString)) {
                                preValue.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_thumb_up, R.color.record360_pass_selected));
                            } else if (preValueStr.equals(failString)) {
                                preValue.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_thumb_down, R.color.record360_fail_selected));
                            }
                            preValue.setAlpha(0.4f);
                        } else {
                            // No earlier value: a gray dotted line stands in for the icon.
                            preValue.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.dotted_line, android.R.color.darker_gray));
                        }
                    }

                    final ImageButton passButton = ButterKnife.findById(passFailOption, R.id.form_pass_image_button);
                    final ImageButton failButton = ButterKnife.findById(passFailOption, R.id.form_fail_image_button);
                    if (passButton != null && failButton != null) {
                        // Paints both buttons and the label colors from the option's current value
                        // before any click.
                        updatePassFailButtons(option, passFailLabel, optionLabel, passButton, failButton, formControl.isRequired());

                        // Options named OfacCheck or FacialRecognitionCheck get no click handlers,
                        // so their buttons only display a value set elsewhere.
                        if (!"OfacCheck".equals(option.getName())
                                && !"FacialRecognitionCheck".equals(option.getName())) {

                            // Toggle: pressing pass while pass is already stored clears the option
                            // to null, otherwise it stores passString. Then the buttons are
                            // repainted from the new value.
                            passButton.setOnClickListener(view1 -> {

                                // One can choose to press pass.
                                if (passString.equals(option.getSelectedValue())) {
                                    transactionManager.setOptionValue(option, null);
                                } else {
                                    transactionManager.setOptionValue(option, passString);
                                }
                                updatePassFailButtons(option, passFailLabel, optionLabel, passButton, failButton, formControl.isRequired());
                            });

                            // Mirror of the pass handler: a second press on fail clears the value,
                            // and a first press stores failString.
                            failButton.setOnClickListener(view1 -> {

                                // Or failString.
                                if (failString.equals(option.getSelectedValue())) {
                                    transactionManager.setOptionValue(option, null);
                                } else {
                                    transactionManager.setOptionValue(option, failString);
                                }
                                updatePassFailButtons(option, passFailLabel, optionLabel, passButton, failButton, formControl.isRequired());
                            });
                        }

                        // A read-only option or control dims its row and disables both buttons,
                        // which also stops the click handlers above from firing.
                        if (option.isReadOnly() || formControl.isReadOnly()) {
                            optionLabel.setAlpha(0.4f);
                            passFailOption.setAlpha(0.4f);
                            passFailOption.setClickable(false);
                            passButton.setEnabled(false);
                            failButton.setEnabled(false);
                        }
                    }

                    passFailContent.addView(passFailOption);
                }

                // Dims the control's label and container once all option rows are added.
                if (formControl.isReadOnly()) {
                    passFailLabel.setAlpha(0.4f);
                    passFailContent.setAlpha(0.4f);
                    passFailContent.setClickable(false);
                    passFailContent.setLongClickable(false);
                }

                break;

            case "Checkbox":

                view = layoutInflater.inflate(R.layout.form_option_list, parent, false);
                LinearLayout checkboxContent = ButterKnife.findById(view, R.id.form_option_content);
                FontTextView checkboxLabel = ButterKnife.findById(view, R.id.form_option_list_label);
                checkboxLabel.setText(formControl.getLabel());

                for (final FormOption formOption : formControl.getOptions()) {

                    View checkboxOption = layoutInflater.inflate(R.layout.form_checkbox, parent, false);
                    CheckBox checkbox = ButterKnife.findById(checkboxOption, R.id.form_checkbox);
                    if (checkbox != null) {

                        checkbox.setText(formOption.getLabel());
                        checkbox.setTypeface(FontLoader.getTypeface());
                        // Checked state comes from optionIsSelected, which compares the stored
                        // value with trueString ignoring case.
                        checkbox.setChecked(optionIsSelected(formOption));

                        if (formOption.isReadOnly() || formControl.isReadOnly()) {
                            checkbox.setTextColor(Color.BLACK);
                            checkbox.setAlpha(0.4f);
                            checkbox.setClickable(false);
                            checkbox.setEnabled(false);
                        } else {
                            // Stores trueString or falseString from the state the box has after
                            // the click has toggled it.
                            checkbox.setOnClickListener(onClick -> {
                                transactionManager.setOptionValue(formOption, checkbox.isChecked() ? trueString : falseString);
                            });
                        }
                    }

                    // During check-in the option label moves to prePostLabel, and a disabled,
                    // dimmed second checkbox shows the earlier value.
                    if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {

                        FontTextView prePostLabel = ButterKnife.findById(checkboxOption, R.id.form_checkbox_pre_post_label);
                        prePostLabel.setVisibility(View.VISIBLE);
                        prePostLabel.setText(formOption.getLabel());

                        ConstraintLayout prePostLabelArea = ButterKnife.findById(checkboxOption, R.id.form_checkbox_pre_post);

                        CheckBox prevalue = ButterKnife.findById(checkboxOption, R.id.form_checkbox_pre_value);
                        prevalue.setVisibility(View.VISIBLE);

                        String preValueStr = transactionManager.getFormControlValue(formKey, formControl.getLabel(), formOption.getLabel());
                        // Only a stored value exactly equal to trueString counts as checked
                        // earlier; null or anything else shows unchecked.
                        boolean selected = preValueStr != null && preValueStr.equals(trueString);

                        preparePrePostControl(formControl, prePostLabelArea, null);
                        prevalue.setChecked(selected);
                        prevalue.setTextColor(Color.BLACK);
                        prevalue.setAlpha(0.4f);
                        prevalue.setClickable(false);
                        prevalue.setEnabled(false);

                        if (checkbox != null) {
                            // The live checkbox loses its text because prePostLabel now shows the
                            // option label.
                            checkbox.setText("");
                        }
                    }

                    checkboxContent.addView(checkboxOption);

                    // Runs inside the loop, so it re-dims the shared label once per option; the
                    // result is the same as doing it once.
                    if (formControl.isReadOnly()) {
                        checkboxLabel.setAlpha(0.4f);
                        checkboxOption.setAlpha(0.4f);
                    }
                }

                break;

            case "MultiDropDownList":

                view = layoutInflater.inflate(R.layout.form_option_list, parent, false);
                ConstraintLayout multiSelectViews = ButterKnife.findById(view, R.id.form_option_list);
                LinearLayout multselectArea = ButterKnife.findById(view, R.id.form_option_content);
                FontTextView multSelectLabel = ButterKnife.findById(view, R.id.form_option_list_label);
                multSelectLabel.setText(formControl.getLabel());

                // The earlier value of the whole control is shown as read-only text in the edit
                // field passed here.
                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLabelArea = ButterKnife.findById(view, R.id.form_option_list_pre_post);
                    FontEditText prevalue = ButterKnife.findById(view, R.id.form_option_list_pre_value);

                    preparePrePostControl(formControl, prePostLabelArea, prevalue);
                }

                for (final FormOption multiOption : formControl.getOptions()) {
                    View multiSelectView = layoutInflater.inflate(R.layout.form_multi_select, parent, false);

                    FontButton multiSelect = ButterKnife.findById(multiSelectView, R.id.form_multi_select_item);
                    multiSelect.setText(multiOption.getLabel());
                    multiSelect.setSelected(optionIsSelected(multiOption));

                    multiSelect.setOnClickListener(view1 -> {

                        // Computes the new state from the stored value rather than from the
                        // button, then stores it as "true" or "false" through Boolean.toString.
                        final boolean selected = !optionIsSelected(multiOption);
                        multiSelect.setSelected(selected);
                        transactionManager.setOptionValue(multiOption, Boolean.toString(selected));
                    });

                    multselectArea.addView(multiSelectView);

                    // Dims and disables each option button; the container is handled after the
                    // loop.
                    if (formControl.isReadOnly()) {
                        multiSelect.setAlpha(0.4f);
                        multiSelect.setEnabled(false);
                    }
                }

                if (formControl.isReadOnly()) {
                    multSelectLabel.setAlpha(0.4f);
                    multiSelectViews.setAlpha(0.4f);
                    multiSelectViews.setClickable(false);
                    multiSelectViews.setLongClickable(false);
                }

                break;

            case "Radio":

                view = layoutInflater.inflate(R.layout.form_radio_button_list, parent, false);
                TextView radioLabel = ButterKnife.findById(view, R.id.form_radio_buttons_label);
                radioLabel.setText(formControl.getLabel());

                RadioGroup radioButtons = ButterKnife.findById(view, R.id.form_radio_buttons);
                for (final FormOption radioOption : formControl.getOptions()) {

                    // Radio buttons are built in code and added to the RadioGroup, one per option.
                    RadioButton radioButton = new RadioButton(activity);
                    radioButton.setText(radioOption.getLabel());
                    radioButton.setTypeface(FontLoader.getTypeface());
                    // The control's own value, not any option value, holds the chosen option's
                    // label. A button is checked when its label matches it exactly.
                    radioButton.setChecked(radioOption.getLabel().equals(formControl.getSelectedValue()));

                    // Tapping the checked option clears the control's value; tapping another
                    // stores its label. notifyDataSetChanged then rebuilds every row, refreshing
                    // the checked state and the required error.
                    radioButton.setOnClickListener(onClick -> {
                        if (formControl.getSelectedValue() != null && formControl.getSelectedValue().equals(radioOption.getLabel())) {
                            transactionManager.setControlValue(formControl, null);
                        } else {
                            transactionManager.setControlValue(formControl, radioOption.getLabel());
                        }
                        notifyDataSetChanged();
                    });

                    radioButtons.addView(radioButton);

                    if (formControl.isReadOnly()) {
                        radioButton.setEnabled(false);
                    }
                }

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLabelArea = ButterKnife.findById(view, R.id.form_radio_buttons_pre_post);
                    FontEditText prevalue = ButterKnife.findById(view, R.id.form_radio_buttons_pre_value);

                    preparePrePostControl(formControl, prePostLabelArea, prevalue);
                }

                if (formControl.isReadOnly()) {
                    radioLabel.setAlpha(0.4f);
                    radioButtons.setAlpha(0.4f);
                    radioButtons.setClickable(false);
                    radioButtons.setLongClickable(false);
                } else if (formControl.isRequired()) {
                    String selectedValue = formControl.getSelectedValue();
                    // Flags the label while no option is chosen. Read-only controls skip this
                    // check.
                    radioLabel.setError(selectedValue != null && selectedValue.length() > 0 ? null : requiredField);
                }

                break;

            case "HTMLLabel":

                // First request inflates the WebView and loads the label as HTML with a null base
                // URL. Later requests return the same view from htmlViews.
                if (!htmlViews.containsKey(formControl.getId())) {
                    view = layoutInflater.inflate(R.layout.form_html_label, parent, false);
                    WebView htmlWebView = ButterKnife.findById(view, R.id.form_html_label);
                    htmlWebView.setBackgroundColor(Color.TRANSPARENT);
                    htmlWebView.loadDataWithBaseURL(null, formControl.getLabel(), "text/html", "utf-8", null);

                    htmlViews.put(formControl.getId(), view);
                } else {
                    view = htmlViews.get(formControl.getId());
                }
                break;

            case "Label":
                view = layoutInflater.inflate(R.layout.form_label, parent, false);
                TextView label = ButterKnife.findById(view, R.id.form_label);
                label.setText(formControl.getLabel());
                // The control's line count fixes the label's height in lines.
                label.setLines(formControl.getNumberOfLines());
                break;

            case "SingleDropDownList":

                view = layoutInflater.inflate(R.layout.form_single_drop_down, parent, false);
                TextView barcodeDropDownLabel = ButterKnife.findById(view, R.id.form_single_drop_down_label);
                barcodeDropDownLabel.setText(formControl.getLabel());

                final AppCompatSpinner spinner = ButterKnife.findById(view, R.id.single_drop_down);
                // The spinner's adapter is built from the options list, and the stored value is
                // mapped back to a spinner position by that adapter.
                final SingleDropDownAdapter dropDownAdapter = new SingleDropDownAdapter(activity, formControl.getOptions());
                spinner.setAdapter(dropDownAdapter);
                spinner.setPrompt(formControl.getPrompt());
                spinner.setSelection(dropDownAdapter.getPositionOfOption(formControl.getSelectedValue()));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is treated as the no-choice row and saved as an empty string.
                        // Other positions are shifted by one: position 2 saves the label of option
                        // index 1.
                        String stringValue = "";
                        if (position != 0) {
                            stringValue = formControl.getOptions().get(position - 1).getLabel();
                        }

                        transactionManager.setControlValue(formControl, stringValue);
                        // Save the value, yo.
                        if (formControl.isRequired()) {
                            // Re-checks the required state after each pick, so choosing the
                            // no-choice row shows the error again.
                            validateSpinner(spinner, stringValue);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // Uses the text of the currently shown row as the value to validate.
                        TextView tv = (TextView) spinner.getSelectedView();
                        if (formControl.isRequired()) {
                            validateSpinner(spinner, tv.getText().toString());
                        }
                    }
                });

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {

                    ConstraintLayout prePostLabelArea = ButterKnife.findById(view, R.id.form_single_drop_down_pre_post);
                    FontEditText preSpinnerText = ButterKnife.findById(view, R.id.single_drop_down_pre_value);

                    preparePrePostControl(formControl, prePostLabelArea, preSpinnerText);
                }

                if (formControl.isReadOnly()) {
                    barcodeDropDownLabel.setAlpha(0.4f);
                    spinner.setAlpha(0.4f);
                    spinner.setClickable(false);
                    spinner.setLongClickable(false);
                    spinner.setEnabled(false);
                } else if (formControl.isRequired()) {
                    // Initial validation from the stored value. A read-only spinner skips it.
                    validateSpinner(spinner, formControl.getSelectedValue());
                }
                break;

            // Both types share the same text field row and watcher.
            case "NorrilinTextbox":
            case "Textbox":

                view = layoutInflater.inflate(R.layout.form_textbox, parent, false);
                TextView textboxLabel = ButterKnife.findById(view, R.id.form_textbox_label);
                textboxLabel.setText(formControl.getLabel());

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLabelArea = ButterKnife.findById(view, R.id.form_textbox_pre_post);
                    FontEditText prevalue = ButterKnife.findById(view, R.id.form_textbox_pre_value);
                    preparePrePostControl(formControl, prePostLabelArea, prevalue);
                }

                final EditText textbox = ButterKnife.findById(view, R.id.form_textbox);
                // The text is set before the watcher is added, so filling the field from storage
                // does not write back through setControlValue.
                textbox.setText(formControl.getSelectedValue());
                textbox.setLines(formControl.getNumberOfLines());
                textbox.setInputType(formControl.getKeyboardType());
                textbox.setHint(formControl.getPrompt());

                textbox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String stringValue = s.toString();

                        // When a capitalization type is set, the text goes through
                        // FontEditText.capitalize. If the result differs, the field is rewritten
                        // and the cursor moved to the end. That setText runs this watcher again
                        // with the new text, and the capitalized text is what gets stored.
                        if (stringValue.length() >= 1 && formControl.getKeyboardAutocapitalizationType() != null) {
                            String temp = FontEditText.capitalize(stringValue, formControl.getKeyboardAutocapitalizationType());
                            if (!temp.equals(stringValue)) {
                                textbox.setText(temp);
                                textbox.setSelection(temp.length());
                            }

                            transactionManager.setControlValue(formControl, temp);
                        } else {
                            transactionManager.setControlValue(formControl, stringValue);
                        }
                        // The error follows the raw text just typed. A non-required field has any
                        // earlier error cleared.
                        if (formControl.isRequired()) {
                            textbox.setError(stringValue.length() > 0 ? null : requiredField);
                        } else {
                            textbox.setError(null);
                        }
                        // Runs after the required check, so an out-of-range number replaces the
                        // required message or the cleared state.
                        if (formControl.hasInvalidNumericValue()) {
                            showNumericValueError(formControl, textbox);
                        }
                    }
                });

                // Read-only fields are locked through makeEditTextReadOnly. Otherwise a required
                // field starts with an error while its stored value is empty.
                if (formControl.isReadOnly()) {
                    makeEditTextReadOnly(textbox);
                    textboxLabel.setAlpha(0.4f);
                } else if (formControl.isRequired()) {
                    String selectedValue = formControl.getSelectedValue();
                    textbox.setError(selectedValue != null && selectedValue.length() > 0 ? null : requiredField);
                }
                // Also checked at bind time, so a stored out-of-range value is flagged before any
                // typing.
                if (formControl.hasInvalidNumericValue()) {
                    showNumericValueError(formControl, textbox);
                }

                break;

            case "DateSelector":

                view = layoutInflater.inflate(R.layout.form_date_selector, parent, false);
                TextView dateLabel = ButterKnife.findById(view, R.id.form_date_selector_label);
                dateLabel.setText(formControl.getLabel());

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLabelArea = ButterKnife.findById(view, R.id.form_date_selector_pre_post);
                    FontEditText prevalue = ButterKnife.findById(view, R.id.form_date_selector_pre_value);

                    preparePrePostControl(formControl, prePostLabelArea, prevalue);
                }

                final FontDatePicker dateSelector = ButterKnife.findById(view, R.id.form_date_selector);
                String selectedValue = formControl.getSelectedValue();
                // The stored date is applied before the watcher is attached, so this initial fill
                // is not saved again.
                if (selectedValue != null) {
                    dateSelector.setDate(activity, selectedValue);
                }

                dateSelector.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String stringValue = s.toString();

                        transactionManager.setControlValue(formControl, stringValue);
                        if (formControl.isRequired()) {
                            // Every text change is stored, and a required field shows the error
                            // while the text is empty.
                            dateSelector.setError(stringValue.length() > 0 ? null : requiredField);
                        }
                    }
                });

                // Read-only only dims the picker here; unlike text boxes, it is not disabled.
                if (formControl.isReadOnly()) {
                    dateLabel.setAlpha(0.4f);
                    dateSelector.setAlpha(0.4f);
                } else if (formControl.isRequired()) {
                    dateSelector.setError(selectedValue != null && selectedValue.length() > 0 ? null : requiredField);
                }
                break;

            case "BarcodeScanTextbox":

                view = layoutInflater.inflate(R.layout.form_barcode_scanner, parent, false);
                TextView barcodeLabel = ButterKnife.findById(view, R.id.form_barcode_label);
                barcodeLabel.setText(formControl.getLabel());

                if (formControl.isPrePostControl() && isCheckIn != null && isCheckIn) {
                    ConstraintLayout prePostLabelArea = ButterKnife.findById(view, R.id.form_barcode_pre_post);
                    FontEditText prevalue = ButterKnife.findById(view, R.id.form_barcode_pre_value);

                    preparePrePostControl(formControl, prePostLabelArea, prevalue);
                }

                final FontEditText barcodeTextbox = ButterKnife.findById(view, R.id.form_barcode_textbox);
                ImageButton scanIcon = ButterKnife.findById(view, R.id.scan_icon);
                // Hands the target text field and control to the callback before starting the
                // scan. The scan result itself is handled outside this adapter.
                scanIcon.setOnClickListener(onClick -> {
                    formAdapterCallback.onBarcodeTextBoxPressed(barcodeTextbox, formControl);
                    IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);
                    initializeIntegrator(integrator);
                    integrator.initiateScan();
                });

                // Attached before the stored value is filled in below. That fill therefore passes
                // through this watcher and calls setControlValue with the value it just read.
                barcodeTextbox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String stringValue = s.toString();
                        transactionManager.setControlValue(formControl, stringValue);
                        // Save the value.
                        if (formControl.isRequired()) {
                            barcodeTextbox.setError(stringValue.length() > 0 ? null : requiredField);
                        }

                    }
                });

                String barcodeValue = formControl.getSelectedValue();
                if (barcodeValue != null) {
                    barcodeTextbox.setText(barcodeValue);
                }

                if (formControl.isRequired()) {
                    // Unlike other types, the required check here also runs when the control is
                    // read-only.
                    barcodeTextbox.setError(barcodeValue != null && barcodeValue.length() > 0 ? null : requiredField);
                }

                break;

            case "RecallCheckButton":
                view = layoutInflater.inflate(R.layout.form_recall_button, parent, false);

                FontButton form_norrilin_button = ButterKnife.findById(view, R.id.form_recall_button);
                // The button starts the VIN barcode scan; the lookup itself runs in the recall
                // listener set up by initRecallManager.
                form_norrilin_button.setOnClickListener(v -> startRecallVinScan());
                break;
            case "NorrilinButton":

                view = layoutInflater.inflate(R.layout.form_norrilin_button, parent, false);
                FontButton form_norrilin_button2 = ButterKnife.findById(view, R.id.form_norrilin_button);
                // Remembers this control in lastFormControl before scanning, so the error dialog's
                // Scan again uses the same settings.
                form_norrilin_button2.setOnClickListener(onClick -> {
                    progress.setVisibility(View.VISIBLE);
                    lastFormControl = formControl;
                    transactionManager.scanLicense(
                            formControl.getPerformOfacCheck(),
                            formControl.getPerformFacialRecognition(),
                            formControl.getLicenseIndex());
                });

                break;

            case "RecallColorLabelList":

                view = layoutInflater.inflate(R.layout.form_recall_color_list, parent, false);

                TextView form_recall_list_label = ButterKnife.findById(view, R.id.form_recall_list_label);
                form_recall_list_label.setText(formControl.getLabel());

                // The recall result is read from the current transaction while the Realm instance
                // is open. The row stays a bare label when there is no transaction.
                try (Realm realm = Realm.getDefaultInstance()) {
                    Transaction transaction = transactionManager.getTransaction(realm);
                    if (transaction != null) {
                        RecallResult recallResult = transaction.getRecallResult();

                        // The cast requires form_recall_color_list to have a LinearLayout root,
                        // since recall rows are appended to it.
                        LinearLayout linearLayout = (LinearLayout) view;

                        // One row per recall, colored by RecallRankColor from its rank. A null
                        // result shows the need-check text on white, and an empty list shows the
                        // no-recall text on green.
                        if (recallResult != null && recallResult.getRecalls().size() > 0) {
                            for (Recall recall : recallResult.getRecalls()) {
                                View recallView = layoutInflater.inflate(R.layout.recall_list_item, parent, false);
                                FontTextView text = ButterKnife.findById(recallView, R.id.recall_text);
                                text.setText(recall.getTitle());
                                recallView.setBackgroundColor(RecallRankColor.getColorForRank(recall.getRecallRank()));
                                linearLayout.addView(recallView);
                            }
                        } else {
                            View recallView = layoutInflater.inflate(R.layout.recall_list_item, parent, false);
                            FontTextView text = ButterKnife.findById(recallView, R.id.recall_text);
                            if (recallResult == null) {
                                text.setText(R.string.need_recall_check);
                                recallView.setBackgroundColor(Color.WHITE);
                                linearLayout.addView(recallView);
                            } else {
                                text.setText(R.string.no_recall_text);
                                recallView.setBackgroundColor(Color.GREEN);
                                linearLayout.addView(recallView);
                            }
                        }
                    }
                }
                break;
            default:
                // Unknown types are logged and rendered as an empty View, so the list keeps its
                // row count.
                Timber.e("Rendering unknown control type: " + formControl.getType());
                view = new View(activity);
        }

        return view;
    }

    /**
     * Picks the message by which bounds exist. For a label of Speed: min 10 and max 20 gives
     * "Speed 10 - 20", only min 10 gives "Speed >= 10", and only max 20 gives "Speed <= 20".
     */
    private void showNumericValueError(FormControl formControl, TextView textView) {
        if (formControl.getMinValue() != null && formControl.getMaxValue() != null) {
            textView.setError(String.format("%s %s - %s", formControl.getLabel(), formControl.getMinValue(), formControl.getMaxValue()));
        } else if (formControl.getMinValue() != null) {
            textView.setError(String.format("%s >= %s", formControl.getLabel(), formControl.getMinValue()));
        } else {
            textView.setError(String.format("%s <= %s", formControl.getLabel(), formControl.getMaxValue()));
        }
    }

    /**
     * Shows the pre/post label area with the control's pre and post labels. When an edit text is
     * given, it shows the control-level earlier value there read-only. Option-based rows pass null
     * and load per-option values themselves.
     */
    private void preparePrePostControl(FormControl formControl, ConstraintLayout prePostLabelArea, FontEditText prevalue) {
        FontTextView prelabel = ButterKnife.findById(prePostLabelArea, R.id.pre_label);
        FontTextView postlabel = ButterKnife.findById(prePostLabelArea, R.id.post_label);

        prePostLabelArea.setVisibility(View.VISIBLE);

        prelabel.setText(formControl.getPreLabel());
        postlabel.setText(formControl.getPostLabel());

        if (prevalue != null) {
            prevalue.setVisibility(View.VISIBLE);
            makeEditTextReadOnly(prevalue);
            // A null option name asks getFormControlValue for the value of the whole control
            // rather than of one option.
            prevalue.setText(transactionManager.getFormControlValue(formKey, formControl.getLabel(), null));
        }
    }

    /**
     * The callback runs before the scanner starts. The scan is launched through the fragment, so
     * its result returns to that fragment.
     */
    void startRecallVinScan() {
        formAdapterCallback.onRecallButtonPressed();
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(fragment);
        initializeIntegrator(integrator);
        integrator.initiateScan();
    }

    /**
     * Shared scanner setup for VIN and barcode fields: camera 0, beep on, orientation locked, no
     * image of the barcode returned, and ToolbarBarcodeScannerActivity as the capture screen.
     */
    void initializeIntegrator(IntentIntegrator integrator) {
        integrator.setPrompt(activity.getString(R.string.barcode_scan_message));
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(true);
        integrator.setBarcodeImageEnabled(false);
        integrator.setCaptureActivity(ToolbarBarcodeScannerActivity.class);

        // Do we force them into only the the barcodes that we want to support
        if (settingsManager.isVinScanEnabled()) {
            integrator.setDesiredBarcodeFormats(new ArrayList<>(Arrays.asList(settingsManager.getBarcodeFormats())));
        }
    }

    /**
     * Works only when the spinner has a shown row view. An empty value swaps in the text-entry
     * background and sets the error on that row; any value restores the spinner background and
     * clears it.
     */
    private void validateSpinner(AppCompatSpinner spinner, String stringValue) {

        TextView textView = (TextView) spinner.getSelectedView();
        if (textView != null) {
            if (stringValue == null || stringValue.length() == 0) {
                spinner.setBackgroundResource(R.drawable.rounded_text_entry);
                textView.setError(requiredField);
            } else {
                spinner.setBackgroundResource(R.drawable.rounded_spinner);
                textView.setError(null);
            }
        }
    }

    /**
     * Repaints the two thumb buttons and both labels from the option's stored value. A stored
     * value matching pass or true shows pass selected, and one matching fail or false shows fail
     * selected. Anything else shows both unselected.
     */
    void updatePassFailButtons(FormOption option, TextView passFailLabel, TextView optionLabel, ImageButton passButton, ImageButton failButton, boolean required) {

        String passFailValue = option.getSelectedValue();
        boolean valueEntered = passFailValue != null && passFailValue.length() > 0;
        if (valueEntered) {
            // Lowercasing both sides makes the match case-insensitive: a stored "PASS" matches a
            // passString of "Pass".
            passFailValue = passFailValue.toLowerCase();

            optionLabel.setTextColor(activity.getResources().getColor(android.R.color.black));
            passFailLabel.setTextColor(activity.getResources().getColor(android.R.color.black));

            // true/false are accepted alongside pass/fail, so a value saved in the checkbox style
            // still selects a button.
            if (passFailValue.equals(passString.toLowerCase())
                    || passFailValue.equals(trueString.toLowerCase())) {
                passButton.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_thumb_up, R.color.record360_pass_selected));
                failButton.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_thumb_down, R.color.record360_unselected));
                return;
            } else if (passFailValue.equals(failString.toLowerCase())
                    || passFailValue.equals(falseString.toLowerCase())) {
                passButton.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_thumb_up, R.color.record360_unselected));
                failButton.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_thumb_down, R.color.record360_fail_selected));
                return;
            }

        } else if (required) {
            optionLabel.setTextColor(activity.getResources().getColor(R.color.record360_fail_selected));
            passFailLabel.setTextColor(activity.getResources().getColor(R.color.record360_fail_selected));
        }

        // Reached for an empty value, or for a non-empty value matching none of the four strings.
        // In the second case both buttons are unselected while the labels stay black.
        passButton.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_thumb_up, R.color.record360_unselected));
        failButton.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_thumb_down, R.color.record360_unselected));
    }

    /**
     * Returns the index of the first row needing attention, or -1 when the form is missing or
     * complete.
     */
    int getPositionOfFirstRequiredControlWithNoValue() {
        Form form = transactionManager.getForm(formKey);
        if (form == null) return -1;

        RealmList<FormControl> formControls = form.getControls();
        for (int i = 0; i < formControls.size(); i++) {
            FormControl formControl = formControls.get(i);
            if (formControl == null) {
                continue;
            }

            // Check to see if its numeric value is in range.
            if (formControl.hasInvalidNumericValue()) {
                return i;
            }

            if (!formControl.isRequired()) {
                continue;
            }

            // Text-valued types are empty when their control value is null or "". Other types,
            // such as Checkbox and MultiDropDownList, never block.
            switch (formControl.getType()) {
                case "Textbox":
                case "DateSelector":
                case "Radio":
                case "SingleDropDownList":
                case "NorrilinTextbox":
                case "BarcodeScanTextbox":
                    String value = formControl.getSelectedValue();
                    if ((value == null) || (value.length() == 0)) {
                        return i;
                    }
                    break;
                // A PassFail control is incomplete if any one of its options has no value.
                case "PassFail":
                    List<FormOption> formOptions = formControl.getOptions();
                    for (FormOption formOption : formOptions) {
                        value = formOption.getSelectedValue();
                        if ((value == null) || (value.length() == 0)) {
                            return i;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return -1;
    }

    /**
     * Locks the field against focus, clicks, long clicks and the cursor, then dims it. The same
     * instance is returned so calls can be chained.
     */
    private EditText makeEditTextReadOnly(EditText editText) {
        editText.setTextColor(Color.BLACK);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        editText.setLongClickable(false);
        editText.setCursorVisible(false);
        editText.setAlpha(0.4f);
        return editText;
    }

    /**
     * An option counts as selected only when its value equals trueString ignoring case; null or
     * any other value means not selected.
     */
    boolean optionIsSelected(FormOption option) {
        final String selectedValue = option.getSelectedValue();
        return selectedValue != null && selectedValue.toLowerCase().equals(trueString.toLowerCase());
    }
}

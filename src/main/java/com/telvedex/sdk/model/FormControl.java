/*
 * Holds one persisted form field definition as a Realm object, with its type string, labels,
 * options, default and selected values, keyboard settings and flags, and getters that read
 * nullable fields as false, 0 or 1 when unset. Checking the default value depends on the type
 * string: checkbox and pass/fail defaults are matched to localized resource strings ignoring case
 * and are rewritten to the resource's spelling, option-based types are matched against the option
 * labels, and any other type accepts any value. A numeric textbox's selected value is checked
 * against optional min and max bounds. setKeyboardType reads numberOfLines when it runs, so lines
 * must be set before it for the multi-line flag to apply.
 */
package com.telvedex.sdk.model;

import android.content.Context;
import android.text.InputType;

import com.telvedex.sdk.R;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class FormControl extends RealmObject {

    /**
     * Set to a random UUID string in the constructor, and this class has no setter for it.
     */
    private String id;

    private String preLabel;
    private String postLabel;
    private Boolean isPrePostControl;
    private String onlySendIfValue;

    private String type;
    private String label;
    private String prompt;
    private RealmList<FormOption> options;
    private String defaultValue;
    private String dataField;
    private String selectedValue;
    private Boolean isRequired;
    private Integer numberOfLines;
    /**
     * Android InputType bit flags built by setKeyboardType from a keyboard name, and 0 until that
     * setter runs.
     */
    private int keyboardType;
    private String keyboardAutocapitalizationType;
    private Boolean performFacialRecognition;
    private Boolean readonly;
    private Boolean performOfacCheck;
    private Double minValue;
    /**
     * Currently only support values on type "Textbox" and keyboard type "Numerical"
     */
    private Double maxValue;
    private Integer licenseIndex;

    public FormControl() {
        this.id = UUID.randomUUID().toString();
    }

    /**
     * An unset index reads as 0.
     */
    public int getLicenseIndex() {
        return licenseIndex == null ? 0 : licenseIndex;
    }

    public void setLicenseIndex(Integer licenseIndex) {
        this.licenseIndex = licenseIndex;
    }

    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public String getId() {
        return id;
    }

    public String getPreLabel() {
        return preLabel;
    }

    public void setPreLabel(String preLabel) {
        this.preLabel = preLabel;
    }

    public String getPostLabel() {
        return postLabel;
    }

    public void setPostLabel(String postLabel) {
        this.postLabel = postLabel;
    }

    public boolean isPrePostControl() {
        return isPrePostControl != null && isPrePostControl;
    }

    public void setIsPrePostControl(Boolean prePostControlEnabled) {
        isPrePostControl = prePostControlEnabled;
    }

    public void setOnlySendIfValue(String onlySendIfValue) {
        this.onlySendIfValue = onlySendIfValue;
    }

    public String getOnlySendIfValue() {
        return onlySendIfValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Splits on the exact two-character separator ", ", so "A, B" gives ["A", "B"] but "A,B" stays
     * one element. A null default gives null, and so does a default made only of separators, such
     * as ", ", because that splits to an empty array.
     */
    private String[] getDefaultValuesAsArray() {
        if (defaultValue != null) {
            String[] defaultValuesArray = defaultValue.split(", ");
            if (defaultValuesArray.length > 0) {
                return defaultValuesArray;
            }
        }

        return null;
    }

    public String getDataField() {
        return dataField;
    }

    public void setDataField(String dataField) {
        this.dataField = dataField;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public RealmList<FormOption> getOptions() {
        return options;
    }

    /**
     * Builds a new RealmList on every call, replacing the old list. A null argument leaves an
     * empty list rather than null, and the given options are added in their original order.
     */
    public void setOptions(List<FormOption> options) {
        this.options = new RealmList<FormOption>();

        if (options != null) {
            for (final FormOption option : options) {
                this.options.add(option);
            }
        }

    }

    /**
     * Besides returning the result, this can rewrite defaultValue in place, because isValidValue
     * normalizes Checkbox and PassFail values to the resource spelling.
     */
    public boolean hasValidDefaultValue(final Context context) {
        return defaultValue != null && isValidValue(defaultValue, context);
    }

    private boolean isValidValue(String value, Context context) {
        boolean isValidValue = false;
        String lowerValue;

        if (value == null) {
            return false;
        } else {
            lowerValue = value.toLowerCase();
        }

        // Type names are matched exactly and case-sensitively, so "checkbox" falls through to the
        // default branch and is accepted.
        switch (getType()) {
            case "Checkbox":
                // For example, if the true resource reads "True", a value of "TRUE" lowercases to
                // "true", matches, and the stored default becomes "True".
                if (Objects.equals(lowerValue, context.getString(R.string.string_true).toLowerCase())) {
                    setDefaultValue(context.getString(R.string.string_true));
                    isValidValue = true;
                } else if (Objects.equals(lowerValue, context.getString(R.string.string_false).toLowerCase())) {
                    setDefaultValue(context.getString(R.string.string_false));
                    isValidValue = true;
                }
                break;
            // Radio matches the value against each option label ignoring case, and unlike Checkbox
            // it leaves the stored default unchanged.
            case "Radio":
                for (FormOption option : getOptions()) {
                    if (Objects.equals(option.getLabel().toLowerCase(), lowerValue)) {
                        isValidValue = true;
                        break;
                    }
                }
                break;
            case "MultiDropDownList":
                // This branch reads the stored defaultValue through the splitter, and each element
                // must equal an option label exactly, including case.
                String[] defaultValuesArray = getDefaultValuesAsArray();
                for (String defaultValueElement : defaultValuesArray) {
                    // The flag is reset for each element and the loop stops at the first element
                    // with no match. With options "Red" and "Blue", the default "Red, Blue" is
                    // valid, while "Red, green" fails on "green".
                    isValidValue = false;
                    for (FormOption option : getOptions()) {
                        if (Objects.equals(defaultValueElement, option.getLabel())) {
                            isValidValue = true;
                            break;
                        }
                    }
                    if (!isValidValue) {
                        break;
                    }
                }
                break;
            case "SingleDropDownList":
                for (FormOption option : getOptions()) {
                    if (Objects.equals(option.getLabel().toLowerCase(), lowerValue)) {
                        isValidValue = true;
                        break;
                    }
                }
                break;
            case "PassFail":
                if (Objects.equals(lowerValue, context.getString(R.string.pass).toLowerCase())) {
                    setDefaultValue(context.getString(R.string.pass));
                    isValidValue = true;
                } else if (Objects.equals(lowerValue, context.getString(R.string.fail).toLowerCase())) {
                    setDefaultValue(context.getString(R.string.fail));
                    isValidValue = true;
                }
                break;
            default:
                // Every other type, Textbox included, accepts any non-null value.
                isValidValue = true;
        }

        return isValidValue;
    }

    /**
     * Returns true when the selected value breaks a bound or does not parse as a number. With min
     * 1 and max 10, "12" gives true, "abc" gives true through NumberFormatException, and "5" or
     * "10" gives false, since values equal to a bound pass.
     */
    public boolean hasInvalidNumericValue() {
        // Only a Textbox whose keyboardType equals exactly the numeric-decimal flags is checked. A
        // numeric control that also carries the multi-line flag does not match and returns false,
        // as do controls with no bounds or an empty selection.
        if (type.equals("Textbox") &&
                keyboardType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) &&
                (minValue != null || maxValue != null) &&
                selectedValue != null &&
                selectedValue.length() > 0) {

            try {
                return (minValue != null && Double.valueOf(selectedValue) < minValue) || maxValue != null && Double.valueOf(selectedValue) > maxValue;
            } catch (NumberFormatException e) {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * As with the other Boolean flags here, an unset value reads as false.
     */
    public boolean isRequired() {
        return isRequired != null && isRequired;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    /**
     * An unset count reads as 1, so this getter never returns null.
     */
    public Integer getNumberOfLines() {
        return numberOfLines != null ? numberOfLines : 1;
    }

    public void setNumberOfLines(Integer numberOfLines) {
        this.numberOfLines = numberOfLines;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    /**
     * Resets to plain text first, so null or any unrecognized name gives TYPE_CLASS_TEXT. The
     * names "numeric" and "email" are matched case-sensitively.
     */
    public void setKeyboardType(String keyboardType) {
        this.keyboardType = InputType.TYPE_CLASS_TEXT;

        if (keyboardType != null) {
            switch (keyboardType) {
                case "numeric":
                    this.keyboardType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                    break;
                case "email":
                    this.keyboardType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    break;
            }
        }

        // The flag is ORed in from the line count at the time of the call. A "numeric" control
        // with 3 lines ends up as number, decimal and multi-line flags together.
        if (getNumberOfLines() != null && getNumberOfLines() > 1) {
            this.keyboardType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
    }

    public String getKeyboardAutocapitalizationType() {
        return keyboardAutocapitalizationType;
    }

    public void setKeyboardAutocapitalizationType(String keyboardAutocapitalizationType) {
        this.keyboardAutocapitalizationType = keyboardAutocapitalizationType;
    }

    public boolean getPerformFacialRecognition() {
        return performFacialRecognition != null && performFacialRecognition;
    }

    public void setPerformFacialRecognition(Boolean doFacialRecognition) {
        this.performFacialRecognition = doFacialRecognition;
    }

    public boolean getPerformOfacCheck() {
        return performOfacCheck != null && performOfacCheck;
    }

    public void setPerformOfacCheck(Boolean performOfacCheck) {
        this.performOfacCheck = performOfacCheck;
    }

    public void setReadonly(Boolean readonly) {
        this.readonly = readonly;
    }

    public boolean isReadOnly() {
        return readonly != null && readonly;
    }
}

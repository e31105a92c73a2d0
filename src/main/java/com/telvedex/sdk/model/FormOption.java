/*
 * Holds one persisted option of a form control as a Realm object, with a name, a label, default
 * and selected values, and a read-only flag. Whether its default is valid depends on the owning
 * control's type string, which the caller passes in: checkbox and multi-select options expect a
 * localized true or false, pass/fail options expect a localized pass or fail, and in both cases
 * the default is rewritten to the resource's spelling. Radio options expect their own label, and
 * any other type accepts anything.
 */
package com.telvedex.sdk.model;

import android.content.Context;

import com.telvedex.sdk.R;

import io.realm.RealmObject;

import java.util.Objects;

public class FormOption extends RealmObject {

    private String name;
    private String label;
    private String defaultValue;
    private String selectedValue;
    private Boolean readonly;

    private String onlySendIfValue;

    public FormOption() {
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setOnlySendIfValue(String onlySendIfValue) {
        this.onlySendIfValue = onlySendIfValue;
    }

    public String getOnlySendIfValue() {
        return onlySendIfValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public boolean hasValidDefaultValue(String controlType, final Context context) {
        return defaultValue != null && isValidValue(defaultValue, controlType, context);
    }

    /**
     * The value is lowercased at once, so it must be non-null, which hasValidDefaultValue ensures.
     * isValid starts as true, so types not listed below pass.
     */
    private boolean isValidValue(String value, String controlType, Context context){
        String lowerValue = value.toLowerCase();
        boolean isValid = true;

        switch (controlType) {
            case "Checkbox":
            // For these types each option carries its own true or false state. "FALSE" becomes the
            // false resource's spelling, and any other word is invalid.
            case "MultiDropDownList":
                if (Objects.equals(lowerValue, context.getString(R.string.string_true).toLowerCase())) {
                    setDefaultValue(context.getString(R.string.string_true));
                } else if (Objects.equals(lowerValue, context.getString(R.string.string_false).toLowerCase())) {
                    setDefaultValue(context.getString(R.string.string_false));
                } else {
                    isValid = false;
                }
                break;
            case "Radio":
                // Here the default is valid only when it equals this option's own label ignoring
                // case, so the label must be non-null.
                isValid = Objects.equals(lowerValue, label.toLowerCase());
                break;
            case "PassFail":
                if (Objects.equals(lowerValue, context.getString(R.string.pass).toLowerCase())) {
                    setDefaultValue(context.getString(R.string.pass));
                } else if (Objects.equals(lowerValue, context.getString(R.string.fail).toLowerCase())) {
                    setDefaultValue(context.getString(R.string.fail));
                } else {
                    isValid = false;
                }
                break;
        }

        return isValid;
    }

    public void setReadonly(Boolean readonly) {
        this.readonly = readonly;
    }

    public boolean isReadOnly() {
        return readonly != null && readonly;
    }

}

/*
 * Base watcher that ignores the before-change and during-change callbacks and calls validate()
 * once each edit is complete.
 */
package com.telvedex.sdk.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/** A TextWatcher that hands the watched field and its new text to validate() after each change. */
public abstract class ValidatingTextWatcher implements TextWatcher {

    /**
     * Declared as a TextView but must be an EditText at run time.
     */
    private final TextView textView;

    public ValidatingTextWatcher(TextView textView) {
        this.textView = textView;
    }

    public abstract void validate(EditText editText, String text);

    /**
     * Final, so subclasses only implement validate().
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The cast throws ClassCastException for any other TextView. The text is read again from
        // the view rather than taken from the Editable.
        validate((EditText) textView, textView.getText().toString());
    }
}

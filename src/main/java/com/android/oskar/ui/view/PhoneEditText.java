/*
 * Edit text that accepts only phone-style input: an optional leading '+' followed by digits, 13 at
 * most. Its watcher saves the text before each edit. After the edit, it puts that saved text back
 * whenever the new text breaks the rules.
 */
package com.android.oskar.ui.view;

import timber.log.Timber;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.regex.Pattern;

public class PhoneEditText extends AppCompatEditText {

    /**
     * With matches(), the whole text must be an optional '+' and at least one digit.
     */
    private Pattern phonePattern;

    public PhoneEditText(Context context) {
        super(context);
        phonePattern = Pattern.compile("^\\+?[0-9]+");
        installTextWatcher();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        phonePattern = Pattern.compile("^\\+?[0-9]+");
        installTextWatcher();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        phonePattern = Pattern.compile("^\\+?[0-9]+");
        installTextWatcher();
    }

    private void installTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            // Per-watcher state carried from beforeTextChanged to afterTextChanged of the same
            // edit.
            String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detached while it rewrites the Editable so that clear and append do not re-enter
                // this method; it is reattached at the end.
                removeTextChangedListener(this);
                if (phonePattern.matcher(editable.toString()).matches()) {
                    Timber.i("pattern matches");
                    String str = editable.toString();
                    // The limit is in characters: 13 digits, or 14 with the '+'. So "+" plus 14
                    // digits (15 characters) is reverted.
                    int maxSize = 13;
                    if (str.startsWith("+"))
                        maxSize += 1;
                    if (editable.length() > maxSize) {
                        editable.clear();
                        editable.append(previousText);
                    }
                } else {
                    // Empty text and a lone "+" fail the pattern but are kept, so the field can be
                    // cleared or a number started with the prefix.
                    if (editable.toString().isEmpty()) {
                        Timber.i("String is empty");
                    } else if (editable.length() == 1 && editable.toString().startsWith("+")) {
                        Timber.i("only + exits");
                    } else {
                        // Anything else, such as "12a", is replaced by the text from before the
                        // edit.
                        editable.clear();
                        editable.append(previousText);
                    }
                }

                addTextChangedListener(this);

            }
        });
    }


}

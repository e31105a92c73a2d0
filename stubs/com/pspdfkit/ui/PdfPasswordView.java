// Stand-in for the PDF library's password prompt view (com.pspdfkit.ui.PdfPasswordView): a password field.
package com.pspdfkit.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

public class PdfPasswordView extends FrameLayout {
    private final EditText passwordField;

    public PdfPasswordView(Context context) {
        this(context, null);
    }

    public PdfPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        passwordField = new EditText(context);
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addView(passwordField);
    }
}

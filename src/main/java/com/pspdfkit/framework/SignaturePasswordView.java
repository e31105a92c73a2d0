/*
 * Inflates a password prompt into this frame and enables the sign button only while the trimmed
 * password text is non-empty. Sign and cancel clicks go to an optional PasswordListener, and sign
 * passes the entered text. The static fields hold a style attribute id and a theme style id.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pspdfkit.R;

public final class SignaturePasswordView extends FrameLayout {
    /**
     * Both constants are assigned once in the static initializer: the attribute id for the sharing
     * dialog style and the style resource id for its theme.
     */
    public static final int sharingDialogStyle;
    public static final int sharingDialogTheme;
    /**
     * May be null, and then sign and cancel clicks do nothing.
     */
    private PasswordListener listener;
    public View textContainer;
    private TextView signButton;
    public TextInputEditText passwordField;
    public View throbber;

    public SignaturePasswordView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pspdf__signature_list_dialog, this, true);
        this.textContainer = view.findViewById(R.id.pspdf__signature_text_container);
        this.passwordField = (TextInputEditText) view.findViewById(R.id.pspdf__signature_password_edittext);
        this.passwordField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty: "   " trims to length 0, so the button is
                // disabled.
                boolean disable = s.toString().trim().length() == 0;
                if (disable) {
                    SignaturePasswordView.this.signButton.setEnabled(false);
                } else {
                    SignaturePasswordView.this.signButton.setEnabled(true);
                }
            }
        });
        this.throbber = view.findViewById(R.id.pspdf__signature_throbber);
        this.signButton = (TextView) view.findViewById(R.id.pspdf__signature_sign_button);
        this.signButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (SignaturePasswordView.this.listener != null) {
                    // The text is passed untrimmed, so surrounding spaces reach the listener even
                    // though the enable check ignores them.
                    SignaturePasswordView.this.listener.onPasswordEntered(SignaturePasswordView.this.passwordField.getText().toString());
                }
            }
        });
        view.findViewById(R.id.pspdf__signature_sign_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (SignaturePasswordView.this.listener != null) {
                    SignaturePasswordView.this.listener.onPasswordCanceled();
                }
            }
        });
    }

    static {
        sharingDialogTheme = R.style.pspdf__SharingDialog;
        sharingDialogStyle = R.attr.pspdf__sharingDialogStyle;
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public final void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        void onPasswordCanceled();

        void onPasswordEntered(String str);
    }
}

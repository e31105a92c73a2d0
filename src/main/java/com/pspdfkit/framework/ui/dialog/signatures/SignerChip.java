/*
 * A vertically centred text label that shows a signer's display name.
 */
package com.pspdfkit.framework.ui.dialog.signatures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.pspdfkit.signatures.signers.Signer;

/**
 * A small label naming the signer a signature signs with.
 */
public class SignerChip extends TextView {

    public SignerChip(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public SignerChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setSigner(Signer signer) {
        // A null signer clears the text instead of keeping the previous name.
        setText(signer != null ? signer.getDisplayName() : null);
    }
}

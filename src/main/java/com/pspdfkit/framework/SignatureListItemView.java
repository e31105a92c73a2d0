/*
 * A checkable list row that splits its width equally between a signature preview and a signer
 * chip. setSignature looks up the signer by the signature's identifier in the SignatureManager
 * signer map, and shows the chip only when a signer is found. Checking the row switches its
 * background between a theme color and the selectable-item background.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.pspdfkit.R;
import com.pspdfkit.framework.ui.dialog.signatures.SignatureView;
import com.pspdfkit.framework.ui.dialog.signatures.SignerChip;
import com.pspdfkit.signatures.Signature;
import com.pspdfkit.signatures.SignatureManager;
import com.pspdfkit.signatures.signers.Signer;

/**
 * Checkable list item showing a signature and its signer.
 */
public final class SignatureListItemView extends LinearLayout implements Checkable {

    private boolean checked = false;

    private SignatureView signatureView;

    private SignerChip signerChip;

    @SuppressWarnings("NullableProblems")
    private Signature signature;

    private int checkedBackgroundColor;

    private int selectedBackgroundRes;

    public SignatureListItemView(@NonNull Context context) {
        super(context);
        // Uses the view's own context from here on.
        context = getContext();
        LayoutInflater.from(context).inflate(R.layout.pspdf__signature_list_item, this, true);

        setGravity(Gravity.CENTER_VERTICAL);
        // A weight sum of 2, with weight 1 on each child and 0 width, gives each child half the
        // row.
        setWeightSum(2f);
        setOrientation(HORIZONTAL);
        signatureView = findViewById(R.id.pspdf__signature_view);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        signatureView.setLayoutParams(lp1);
        signerChip = findViewById(R.id.pspdf__signer_chip);

        View chipContainer = findViewById(R.id.pspdf__signer_chip_container);

        LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        chipContainer.setLayoutParams(lp2);

        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        // Only the resource id is kept, so it can be reapplied each time the row is unchecked.
        selectedBackgroundRes = value.resourceId;

        // If the theme does not set the attribute, the translucent color resource is used.
        checkedBackgroundColor = ThemeColors.resolveColor(getContext(), R.attr.pspdf__signatureListSelectedItemBackground, R.color.pspdf__color_translucent);
    }

    public final void setSignature(@Nullable Signature signature) {
        this.signature = signature;
        signatureView.setSignature(signature);
        final String identifier = signature != null ? signature.getSignerIdentifier() : null;
        // A null signature, a null identifier or an identifier missing from the map all lead to
        // the chip being hidden.
        final Signer signer = identifier != null ? SignatureManager.getSigners().get(identifier) : null;
        if (signer != null) {
            signerChip.setSigner(signer);
            signerChip.setVisibility(VISIBLE);
        } else {
            signerChip.setVisibility(GONE);
        }
    }

    // Handlers
    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        // A checked row gets the solid checked color, and an unchecked row gets the selectable
        // background resource back.
        if (isChecked()) {
            setBackgroundColor(checkedBackgroundColor);
        } else {
            setBackgroundResource(selectedBackgroundRes);
        }
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }
}

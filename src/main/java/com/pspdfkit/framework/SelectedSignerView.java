/*
 * A fixed-height horizontal row that shows the selected signer's display name, with an avatar icon
 * in front and a delete button. All colors and drawables come from the signature layout theme
 * attributes. The avatar is an oval tinted with the row's foreground color, with the icon tinted
 * in the background color layered on top. A click on delete is only forwarded to the
 * DeleteListener, and this view always reports itself as selected.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.TextViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.signatures.signers.Signer;

public final class SelectedSignerView extends LinearLayout {

    private TextView nameView;

    private String signerName;

    private DeleteListener listener;

    public SelectedSignerView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.pspdf__signer_list_selected_item, this, true);

        setOrientation(HORIZONTAL);
        // View.setForeground only exists from API 23, so older versions get no selectable-item
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final TypedArray otherAttrs = getContext().obtainStyledAttributes(null, new int[]{android.R.attr.selectableItemBackground});
            setForeground(otherAttrs.getDrawable(0));
            otherAttrs.recycle();
        }
        // Goes through the override below, which always passes true to the superclass.
        setSelected(true);

        final TypedArray a = getContext().obtainStyledAttributes(null, R.styleable.pspdf__SignatureLayout, R.attr.pspdf__signatureLayoutStyle, R.style.pspdf__SignatureLayout);
        this.setBackground(a.getDrawable(R.styleable.pspdf__SignatureLayout_pspdf__signerListSelectedItemBackground));

        ((ImageView) findViewById(R.id.pspdf__signature_list_signer_item_deletebutton)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the delete click is ignored.
                if (listener != null) {
                    listener.onDelete();
                }
            }
        });
        nameView = findViewById(R.id.pspdf__signature_list_signer_item_textview);
        nameView.setTextColor(a.getColor(R.styleable.pspdf__SignatureLayout_pspdf__signerListSelectedItemForeground, ContextCompat.getColor(getContext(), R.color.pspdf__color_white)));
        a.recycle();

        // Reads the same styled attributes a second time, for building the avatar.
        final TypedArray signerChipTa = getContext().obtainStyledAttributes(null, R.styleable.pspdf__SignatureLayout, R.attr.pspdf__signatureLayoutStyle, R.style.pspdf__SignatureLayout);
        final int iconSize = getResources().getDimensionPixelSize(R.dimen.pspdf__signature_signer_list_selected_item_avatar_size);
        final ColorStateList fgColor = signerChipTa.getColorStateList(R.styleable.pspdf__SignatureLayout_pspdf__signerListSelectedItemForeground);
        // The oval uses the foreground color list and is sized to the avatar dimension, so it
        // keeps that intrinsic size inside the layer.
        final TintedShapeDrawable bg = new TintedShapeDrawable(new OvalShape(), fgColor);
        bg.setIntrinsicWidth(iconSize);
        bg.setIntrinsicHeight(iconSize);

        final Drawable iconFg = signerChipTa.getDrawable(R.styleable.pspdf__SignatureLayout_pspdf__signerChipIconRes);
        // If the theme provides no icon, the name is shown without any leading drawable.
        if (iconFg != null) {
            // The icon is tinted with the row's background color, which is the inverse of the
            // oval's colors.
            final ColorStateList iconTintList = signerChipTa.getColorStateList(R.styleable.pspdf__SignatureLayout_pspdf__signerListSelectedItemBackground);
            Drawable wrappedDrawable = DrawableCompat.wrap(iconFg);
            DrawableCompat.setTintList(wrappedDrawable, iconTintList);
            // An 8 dp inset on every side keeps the icon inside the oval.
            final int padding = ViewUtils.dpToPx(getContext(), 8);
            final InsetDrawable insetDrawable = new InsetDrawable(wrappedDrawable, padding);
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(nameView, new LayerDrawable(new Drawable[] {bg, insetDrawable }), null, null, null);
        }
        signerChipTa.recycle();

        // signerName is still null here, so the text starts empty until setSigner is called.
        updateText();
    }

    public final void setOnDeleteButtonClickedListener(@Nullable DeleteListener listener) {
        this.listener = listener;
    }

    public final void setSigner(@NonNull Signer signer) {
        signerName = signer.getDisplayName();
        updateText();
    }

    private void updateText() {
        if (nameView != null) {
            nameView.setText(signerName);
        }
    }

    // Handlers
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always forced to the selected-item height dimension with EXACTLY. The
        // width spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.pspdf__signature_signer_list_selected_item_height), MeasureSpec.EXACTLY));
    }

    @Override
    public final void setSelected(boolean selected) {
        // Ignores the argument, so the row can never be deselected.
        super.setSelected(true);
    }

    interface DeleteListener {

        void onDelete();
    }
}

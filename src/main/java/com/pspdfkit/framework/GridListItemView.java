/*
 * Grid list item that inflates an icon, an icon background and a label into itself and provides
 * setters for how they look.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pspdfkit.R;

/**
 * A grid list item view showing an icon and a label.
 */
public final class GridListItemView extends FrameLayout {

    private TextView label;
    private ImageView icon;
    private View iconBackground;

    public GridListItemView(final Context context) {
        super(context);
        // Inflating with attachToRoot set to true adds the layout's root as a child of this view,
        // so the lookups below search that child.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.pspdf__grid_list_item, this, true);

        label = (TextView)view.findViewById(R.id.pspdf__label);
        icon = (ImageView)view.findViewById(R.id.pspdf__icon);
        iconBackground = view.findViewById(R.id.pspdf_icon_background);

        // Full width with weight 1, so inside a LinearLayout parent it shares the spare space with
        // its siblings by weight.
        final LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParameters.weight = 1.0f;
        setLayoutParams(layoutParameters);
    }

    public final void setLabel(final String label) {
        this.label.setText(label);
    }

    public final void setIcon(final Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // A disabled item draws its icon at alpha 128 out of 255. The icon must already have a
        // drawable, because getDrawable is used without a null check.
        icon.getDrawable().setAlpha(enabled ? 255 : 128);
    }

    public final void setIconBackground(final Drawable drawable) {
        iconBackground.setBackground(drawable);
    }

    public final void setIconPadding(final int padding) {
        icon.setPadding(padding, padding, padding, padding);
    }

    public final void setLabelTextColor(final int color) {
        label.setTextColor(color);
    }
}

/*
 * Turns 4 dp into a pixel corner radius once per context and paints a dialog's layout and title
 * with rounded gradient backgrounds, squaring the corners when the dialog is fullscreen.
 */
package com.pspdfkit.framework;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a dialog's layout rounded corners (and its title bar rounded top corners) unless the
 * dialog fills the screen.
 */
final class RoundedBackgroundHelper {
    private final int cornerRadius;

    RoundedBackgroundHelper(Context context) {
        cornerRadius = ViewUtils.dpToPx(context, 4);
    }

    int getCornerRadius() {
        return cornerRadius;
    }

    static void setRoundedBackground(View layout, View titleView, int backgroundColor, int cornerRadius, boolean fullscreen) {
        // Fullscreen dialogs get a radius of 0, so their corners are square against the screen
        // edges.
        final float radius = fullscreen ? 0 : cornerRadius;
        final GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        layout.setBackground(background);
        // Only a plain colour background can be rebuilt: its colour is copied into a gradient
        // whose top corners alone are rounded. Any other drawable is left as it is.
        if (titleView.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            final GradientDrawable titleBackground = new GradientDrawable();
            titleBackground.setColor(((android.graphics.drawable.ColorDrawable) titleView.getBackground()).getColor());
            // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // the first four values round the top corners and the bottom stays square.
            titleBackground.setCornerRadii(new float[] {radius, radius, radius, radius, 0, 0, 0, 0});
            titleView.setBackground(titleBackground);
        }
    }
}

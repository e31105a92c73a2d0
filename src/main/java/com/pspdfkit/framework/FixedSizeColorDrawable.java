/*
 * Solid-color drawable sized at construction whose intrinsic width and height report its current
 * bounds, so views asking for its intrinsic size get that size.
 */
package com.pspdfkit.framework;

import android.graphics.drawable.ColorDrawable;

public final class FixedSizeColorDrawable extends ColorDrawable {
    public FixedSizeColorDrawable(int color, int width, int height) {
        super(color);
        setBounds(0, 0, width, height);
    }

    @Override
    public final int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public final int getIntrinsicHeight() {
        return getBounds().height();
    }
}

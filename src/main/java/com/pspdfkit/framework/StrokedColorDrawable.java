/*
 * Builds a rectangle of the given size and fill color whose outline width and color come from the
 * given Paint, the width truncated to whole pixels.
 */
package com.pspdfkit.framework;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

public final class StrokedColorDrawable extends GradientDrawable {
    public StrokedColorDrawable(int fillColor, int width, int height, Paint strokePaint) {
        setColor(fillColor);
        setBounds(0, 0, width, height);
        setStroke((int) strokePaint.getStrokeWidth(), strokePaint.getColor());
    }
}

package com.pspdfkit.framework;

import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A shape filled with the colour that a colour state list gives for the drawable's state.
 */
final class TintedShapeDrawable extends ShapeDrawable {
    private final ColorStateList tint;

    TintedShapeDrawable(Shape shape, ColorStateList tint) {
        super(shape);
        this.tint = tint;
        getPaint().setColor(tint.getDefaultColor());
    }

    @Override
    public boolean isStateful() {
        return tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        final int color = tint.getColorForState(stateSet, tint.getDefaultColor());
        if (color == getPaint().getColor()) {
            return false;
        }
        getPaint().setColor(color);
        invalidateSelf();
        return true;
    }
}

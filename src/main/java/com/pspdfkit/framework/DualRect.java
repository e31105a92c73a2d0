/*
 * Combines two RectF values by adding matching edges: every getter returns rectA's edge plus
 * rectB's edge, and width and height are taken from those summed edges.
 */
package com.pspdfkit.framework;

import android.graphics.RectF;

/** Holds two rects whose edges are added together. */
public final class DualRect {

    RectF rectA = new RectF();
    RectF rectB = new RectF();

    public final float getWidth() {
        return Math.abs((rectA.right + rectB.right) - (rectA.left + rectB.left));
    }

    public final float getHeight() {
        // Math.abs keeps the height positive whatever the y direction. For example, tops 10 + 5
        // and bottoms 2 + 1 give |15 − 3| = 12.
        return Math.abs((rectA.top + rectB.top) - (rectA.bottom + rectB.bottom));
    }

    public final float getLeft() {
        return rectA.left + rectB.left;
    }

    public final float getRight() {
        return rectA.right + rectB.right;
    }

    public final float getTop() {
        return rectA.top + rectB.top;
    }

    public final float getBottom() {
        return rectA.bottom + rectB.bottom;
    }

}

/*
 * Deep-copies a list of rectangles into a presized ArrayList, so changing a copy never alters the
 * originals.
 */
package com.pspdfkit.framework;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to copy List of RectF objects.
 */
public final class RectFListCopier {
    public static List<RectF> copyRectList(List<RectF> boxes) {
        final List<RectF> copiedObjects = new ArrayList<>(boxes.size());
        for (RectF box : boxes) {
            copiedObjects.add(new RectF(box));
        }
        return copiedObjects;
    }
}

// Stand-in for the PDF library's text markup annotation base (com.pspdfkit.annotations.TextMarkupAnnotation): rectangles
// over text on a page.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class TextMarkupAnnotation extends Annotation {
    private List<RectF> rects;

    protected TextMarkupAnnotation(int pageIndex, List<RectF> rects) {
        super(pageIndex);
        setRectsOnly(rects);
    }

    private void setRectsOnly(List<RectF> rects) {
        this.rects = new ArrayList<>();
        RectF bounds = null;
        for (RectF rect : rects) {
            this.rects.add(new RectF(rect));
            RectF sorted = new RectF(Math.min(rect.left, rect.right), Math.max(rect.top, rect.bottom),
                    Math.max(rect.left, rect.right), Math.min(rect.top, rect.bottom));
            if (bounds == null) {
                bounds = sorted;
            } else {
                bounds.left = Math.min(bounds.left, sorted.left);
                bounds.right = Math.max(bounds.right, sorted.right);
                bounds.top = Math.max(bounds.top, sorted.top);
                bounds.bottom = Math.min(bounds.bottom, sorted.bottom);
            }
        }
        if (bounds != null) this.boundingBox = bounds;
    }

    public List<RectF> getRects() {
        List<RectF> copy = new ArrayList<>();
        for (RectF rect : rects) copy.add(new RectF(rect));
        return copy;
    }

    /** Replaces the rectangles; the bounding box becomes their union. */
    public void setRects(List<RectF> rects) {
        setRectsOnly(rects);
        getInternal().synchronizeToNativeObjectIfAttached();
    }
}

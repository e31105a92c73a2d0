// Stand-in for the PDF library's highlight annotation (com.pspdfkit.annotations.HighlightAnnotation).
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.List;

public class HighlightAnnotation extends TextMarkupAnnotation {
    public HighlightAnnotation(int pageIndex, List<RectF> rects) {
        super(pageIndex, rects);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.HIGHLIGHT;
    }

    @Override
    Annotation copy() {
        return new HighlightAnnotation(pageIndex, getRects());
    }
}

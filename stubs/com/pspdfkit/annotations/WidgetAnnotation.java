// Stand-in for the PDF library's form widget annotation (com.pspdfkit.annotations.WidgetAnnotation).
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class WidgetAnnotation extends Annotation {
    public WidgetAnnotation(int pageIndex, RectF boundingBox) {
        super(pageIndex);
        this.boundingBox = new RectF(boundingBox);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.WIDGET;
    }
}

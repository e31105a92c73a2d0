// Stand-in for the PDF library's free text annotation (com.pspdfkit.annotations.FreeTextAnnotation).
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class FreeTextAnnotation extends Annotation {
    private float textSize = 12f;

    public FreeTextAnnotation(int pageIndex, RectF boundingBox, String contents) {
        super(pageIndex);
        this.boundingBox = new RectF(boundingBox);
        this.contents = contents;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.FREETEXT;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        getInternal().synchronizeToNativeObjectIfAttached();
    }

    @Override
    Annotation copy() {
        FreeTextAnnotation copy = new FreeTextAnnotation(pageIndex, boundingBox, contents);
        copy.textSize = textSize;
        return copy;
    }
}

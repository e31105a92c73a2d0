// Stand-in for the PDF library's note annotation (com.pspdfkit.annotations.NoteAnnotation): a text note shown as an
// icon on the page.
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class NoteAnnotation extends Annotation {
    public NoteAnnotation(int pageIndex, RectF boundingBox, String contents, String iconName) {
        super(pageIndex);
        this.boundingBox = new RectF(boundingBox);
        this.contents = contents;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.NOTE;
    }

    @Override
    Annotation copy() {
        return new NoteAnnotation(pageIndex, boundingBox, contents, null);
    }
}

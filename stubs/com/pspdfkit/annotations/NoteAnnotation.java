// Stand-in for the PDF library's note annotation (com.pspdfkit.annotations.NoteAnnotation): a text note shown as an
// icon on the page.
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class NoteAnnotation extends Annotation {
    private String iconName;

    public NoteAnnotation(int pageIndex, RectF boundingBox, String contents, String iconName) {
        super(pageIndex);
        this.boundingBox = new RectF(boundingBox);
        this.contents = contents;
        this.iconName = iconName;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.NOTE;
    }

    @Override
    Annotation copy() {
        return new NoteAnnotation(pageIndex, boundingBox, contents, iconName);
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
        getInternal().synchronizeToNativeObjectIfAttached();
    }
}

// Stand-in for the PDF library's description of a form element to be created (com.pspdfkit.forms.FormElementConfiguration).
package com.pspdfkit.forms;

import android.graphics.RectF;

import com.pspdfkit.annotations.WidgetAnnotation;

public abstract class FormElementConfiguration {
    private final int pageIndex;
    private final RectF boundingBox;

    protected FormElementConfiguration(int pageIndex, RectF boundingBox) {
        this.pageIndex = pageIndex;
        this.boundingBox = boundingBox;
    }

    public abstract FormType getType();

    public int getPageIndex() {
        return pageIndex;
    }

    public RectF getBoundingBox() {
        return boundingBox;
    }

    /** The initial value of the element at the given position of the new field, or null. */
    public String getValue(int index) {
        return null;
    }

    public abstract FormElement createFormElement(FormField formField, WidgetAnnotation annotation);
}

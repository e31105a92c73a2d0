// Stand-in for the PDF library's signature form element (com.pspdfkit.forms.SignatureFormElement).
package com.pspdfkit.forms;

import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.WidgetAnnotation;

public class SignatureFormElement extends FormElement {
    SignatureFormElement(SignatureFormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    @Override
    public FormType getType() {
        return FormType.SIGNATURE;
    }

    @Override
    public SignatureFormField getFormField() {
        return (SignatureFormField) super.getFormField();
    }

    /** The ink annotation drawn over this signature element (an ink signature), or null. */
    public InkAnnotation getOverlappingInkSignature() {
        final RectF widget = getAnnotation().getBoundingBox();
        for (Annotation annotation : getFormField().document.getAnnotationProvider().getAnnotations(getAnnotation().getPageIndex())) {
            if (annotation instanceof InkAnnotation && overlaps(widget, annotation.getBoundingBox())) {
                return (InkAnnotation) annotation;
            }
        }
        return null;
    }

    private static boolean overlaps(RectF a, RectF b) {
        return Math.min(a.left, a.right) < Math.max(b.left, b.right) && Math.min(b.left, b.right) < Math.max(a.left, a.right)
                && Math.min(a.top, a.bottom) < Math.max(b.top, b.bottom) && Math.min(b.top, b.bottom) < Math.max(a.top, a.bottom);
    }
}

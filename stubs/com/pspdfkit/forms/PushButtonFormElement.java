// Stand-in for the PDF library's push button form element (com.pspdfkit.forms.PushButtonFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class PushButtonFormElement extends ButtonFormElement {
    PushButtonFormElement(PushButtonFormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    @Override
    public FormType getType() {
        return FormType.PUSHBUTTON;
    }
}

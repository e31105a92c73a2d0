// Stand-in for the PDF library's radio button form element (com.pspdfkit.forms.RadioButtonFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class RadioButtonFormElement extends ButtonFormElement {
    RadioButtonFormElement(RadioButtonFormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    @Override
    public FormType getType() {
        return FormType.RADIOBUTTON;
    }

    @Override
    public RadioButtonFormField getFormField() {
        return (RadioButtonFormField) super.getFormField();
    }
}

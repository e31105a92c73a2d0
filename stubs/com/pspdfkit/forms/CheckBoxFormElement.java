// Stand-in for the PDF library's check box form element (com.pspdfkit.forms.CheckBoxFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class CheckBoxFormElement extends ButtonFormElement {
    CheckBoxFormElement(CheckBoxFormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    @Override
    public FormType getType() {
        return FormType.CHECKBOX;
    }

    @Override
    public CheckBoxFormField getFormField() {
        return (CheckBoxFormField) super.getFormField();
    }
}

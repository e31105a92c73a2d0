// Stand-in for the PDF library's form element (com.pspdfkit.forms.FormElement): one widget of a form field.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public abstract class FormElement {
    private final FormField formField;
    private final WidgetAnnotation annotation;

    FormElement(FormField formField, WidgetAnnotation annotation) {
        this.formField = formField;
        this.annotation = annotation;
    }

    public abstract FormType getType();

    public FormField getFormField() {
        return formField;
    }

    public WidgetAnnotation getAnnotation() {
        return annotation;
    }

    public String getName() {
        return formField.getName();
    }

    public String getFullyQualifiedName() {
        return formField.getFullyQualifiedName();
    }

    public boolean isRequired() {
        return formField.isRequired();
    }

    public boolean isReadOnly() {
        return formField.isReadOnly();
    }

    /** Index of this element among the widgets of its field. */
    int getWidgetIndex() {
        return formField.getFormElements().indexOf(this);
    }
}

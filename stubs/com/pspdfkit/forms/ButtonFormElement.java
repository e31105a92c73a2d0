// Stand-in for the PDF library's button form element (com.pspdfkit.forms.ButtonFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public abstract class ButtonFormElement extends FormElement {
    ButtonFormElement(FormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    public boolean isSelected() {
        return getFormField().getNativeFormField().isSelected(getWidgetIndex());
    }

    public boolean select() {
        return getFormField().getNativeFormField().setSelected(getWidgetIndex(), true);
    }

    public boolean deselect() {
        return getFormField().getNativeFormField().setSelected(getWidgetIndex(), false);
    }
}

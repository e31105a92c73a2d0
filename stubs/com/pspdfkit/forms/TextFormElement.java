// Stand-in for the PDF library's text form element (com.pspdfkit.forms.TextFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import java.util.List;

public class TextFormElement extends FormElement {
    TextFormElement(TextFormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    @Override
    public FormType getType() {
        return FormType.TEXT;
    }

    @Override
    public TextFormField getFormField() {
        return (TextFormField) super.getFormField();
    }

    public String getText() {
        List<String> values = getFormField().getNativeFormField().getValue().getValues();
        return values.isEmpty() ? null : values.get(0);
    }

    public boolean setText(String text) {
        return getFormField().getNativeFormField().setText(text);
    }
}

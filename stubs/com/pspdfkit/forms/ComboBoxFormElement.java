// Stand-in for the PDF library's combobox form element (com.pspdfkit.forms.ComboBoxFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class ComboBoxFormElement extends ChoiceFormElement {
    ComboBoxFormElement(ComboBoxFormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    @Override
    public FormType getType() {
        return FormType.COMBOBOX;
    }
}

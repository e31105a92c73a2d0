// Stand-in for the PDF library's listbox form element (com.pspdfkit.forms.ListBoxFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class ListBoxFormElement extends ChoiceFormElement {
    ListBoxFormElement(ListBoxFormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    @Override
    public FormType getType() {
        return FormType.LISTBOX;
    }
}

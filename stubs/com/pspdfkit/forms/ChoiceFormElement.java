// Stand-in for the PDF library's choice form element (com.pspdfkit.forms.ChoiceFormElement).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

import java.util.List;

public abstract class ChoiceFormElement extends FormElement {
    ChoiceFormElement(ChoiceFormField formField, WidgetAnnotation annotation) {
        super(formField, annotation);
    }

    @Override
    public ChoiceFormField getFormField() {
        return (ChoiceFormField) super.getFormField();
    }

    public List<FormOption> getOptions() {
        return getFormField().getOptions();
    }

    public List<Integer> getSelectedIndexes() {
        return getFormField().getSelectedIndexes();
    }

    public boolean setSelectedIndexes(List<Integer> selectedIndexes) {
        return getFormField().setSelectedIndexes(selectedIndexes);
    }

    public boolean isMultiSelectEnabled() {
        return getFormField().getNativeFormField().isMultiSelect();
    }
}

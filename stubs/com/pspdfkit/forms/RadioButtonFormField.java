// Stand-in for the PDF library's radio button group (com.pspdfkit.forms.RadioButtonFormField).
package com.pspdfkit.forms;

import com.pspdfkit.framework.jni.NativeFormField;

import java.util.List;

public class RadioButtonFormField extends FormField {
    RadioButtonFormField(int documentProviderIndex, NativeFormField nativeFormField) {
        super(documentProviderIndex, nativeFormField);
    }

    @Override
    public FormType getType() {
        return FormType.RADIOBUTTON;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<RadioButtonFormElement> getFormElements() {
        return (List<RadioButtonFormElement>) super.getFormElements();
    }

    /** Selects the given button of the group (one at most) and clears the others; an empty list clears all. */
    public boolean setSelectedButtons(List<RadioButtonFormElement> buttons) {
        if (buttons.size() > 1) throw new IllegalArgumentException("Only one radio button of a group can be selected.");
        if (buttons.isEmpty()) {
            return getFormElements().isEmpty() || getFormElements().get(0).deselect();
        }
        return buttons.get(0).select();
    }
}

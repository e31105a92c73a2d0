// Stand-in for the PDF library's choice form field (com.pspdfkit.forms.ChoiceFormField).
package com.pspdfkit.forms;

import com.pspdfkit.framework.jni.NativeFormField;

import java.util.ArrayList;
import java.util.List;

public abstract class ChoiceFormField extends FormField {
    ChoiceFormField(int documentProviderIndex, NativeFormField nativeFormField) {
        super(documentProviderIndex, nativeFormField);
    }

    public List<FormOption> getOptions() {
        List<FormOption> options = new ArrayList<>();
        for (String[] option : getNativeFormField().getOptions()) {
            options.add(new FormOption(option[0], option[1]));
        }
        return options;
    }

    public List<Integer> getSelectedIndexes() {
        return getNativeFormField().getSelectedIndexes();
    }

    public boolean setSelectedIndexes(List<Integer> selectedIndexes) {
        int size = getNativeFormField().getOptions().size();
        for (int index : selectedIndexes) {
            if (index < 0 || index >= size) throw new IndexOutOfBoundsException("No option at index " + index);
        }
        if (selectedIndexes.size() > 1 && !getNativeFormField().isMultiSelect()) {
            throw new IllegalArgumentException("This choice field allows one selection only.");
        }
        return getNativeFormField().setSelectedIndexes(selectedIndexes);
    }
}

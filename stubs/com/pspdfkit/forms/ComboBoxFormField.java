// Stand-in for the PDF library's combobox form field (com.pspdfkit.forms.ComboBoxFormField).
package com.pspdfkit.forms;

import com.pspdfkit.framework.jni.NativeFormField;

public class ComboBoxFormField extends ChoiceFormField {
    ComboBoxFormField(int documentProviderIndex, NativeFormField nativeFormField) {
        super(documentProviderIndex, nativeFormField);
    }

    @Override
    public FormType getType() {
        return FormType.COMBOBOX;
    }
}

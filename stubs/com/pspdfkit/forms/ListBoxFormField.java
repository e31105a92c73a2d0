// Stand-in for the PDF library's listbox form field (com.pspdfkit.forms.ListBoxFormField).
package com.pspdfkit.forms;

import com.pspdfkit.framework.jni.NativeFormField;

public class ListBoxFormField extends ChoiceFormField {
    ListBoxFormField(int documentProviderIndex, NativeFormField nativeFormField) {
        super(documentProviderIndex, nativeFormField);
    }

    @Override
    public FormType getType() {
        return FormType.LISTBOX;
    }
}

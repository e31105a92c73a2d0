// Stand-in for the PDF library's checkbox form field (com.pspdfkit.forms.CheckBoxFormField).
package com.pspdfkit.forms;

import com.pspdfkit.framework.jni.NativeFormField;

public class CheckBoxFormField extends FormField {
    CheckBoxFormField(int documentProviderIndex, NativeFormField nativeFormField) {
        super(documentProviderIndex, nativeFormField);
    }

    @Override
    public FormType getType() {
        return FormType.CHECKBOX;
    }
}

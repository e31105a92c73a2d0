// Stand-in for the PDF library's text form field (com.pspdfkit.forms.TextFormField).
package com.pspdfkit.forms;

import com.pspdfkit.framework.jni.NativeFormField;

public class TextFormField extends FormField {
    TextFormField(int documentProviderIndex, NativeFormField nativeFormField) {
        super(documentProviderIndex, nativeFormField);
    }

    @Override
    public FormType getType() {
        return FormType.TEXT;
    }
}

// Stand-in for the PDF library's pushbutton form field (com.pspdfkit.forms.PushButtonFormField).
package com.pspdfkit.forms;

import com.pspdfkit.framework.jni.NativeFormField;

public class PushButtonFormField extends FormField {
    PushButtonFormField(int documentProviderIndex, NativeFormField nativeFormField) {
        super(documentProviderIndex, nativeFormField);
    }

    @Override
    public FormType getType() {
        return FormType.PUSHBUTTON;
    }
}

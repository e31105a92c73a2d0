// Stand-in for the PDF library's signature form field (com.pspdfkit.forms.SignatureFormField).
package com.pspdfkit.forms;

import com.pspdfkit.framework.DocumentCore;
import com.pspdfkit.framework.jni.NativeFormField;

public class SignatureFormField extends FormField {
    final DocumentCore document;

    SignatureFormField(DocumentCore document, int documentProviderIndex, NativeFormField nativeFormField) {
        super(documentProviderIndex, nativeFormField);
        this.document = document;
    }

    @Override
    public FormType getType() {
        return FormType.SIGNATURE;
    }
}

// Stand-in for the PDF library's form field (com.pspdfkit.forms.FormField): one AcroForm field and its elements.
package com.pspdfkit.forms;

import com.pspdfkit.framework.jni.NativeFormField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FormField {
    final int documentProviderIndex;
    private final NativeFormField nativeFormField;
    private List<FormElement> formElements = new ArrayList<>();

    FormField(int documentProviderIndex, NativeFormField nativeFormField) {
        this.documentProviderIndex = documentProviderIndex;
        this.nativeFormField = nativeFormField;
    }

    public abstract FormType getType();

    public NativeFormField getNativeFormField() {
        return nativeFormField;
    }

    public String getName() {
        return nativeFormField.getName();
    }

    public String getFullyQualifiedName() {
        return nativeFormField.getFullyQualifiedName();
    }

    public String getAlternateFieldName() {
        return nativeFormField.getAlternateFieldName();
    }

    public boolean isRequired() {
        return nativeFormField.isRequired();
    }

    public boolean isReadOnly() {
        return nativeFormField.isReadOnly();
    }

    /** True when the field's value was changed since the document was opened or saved. */
    public boolean isDirty() {
        return nativeFormField.isDirty();
    }

    public List<? extends FormElement> getFormElements() {
        return Collections.unmodifiableList(formElements);
    }

    public FormElement getFormElement() {
        return formElements.isEmpty() ? null : formElements.get(0);
    }

    void setFormElements(List<FormElement> formElements) {
        this.formElements = new ArrayList<>(formElements);
    }
}

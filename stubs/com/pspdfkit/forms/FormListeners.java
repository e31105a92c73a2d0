// Stand-in for the PDF library's form listener interfaces (com.pspdfkit.forms.FormListeners).
package com.pspdfkit.forms;

import java.util.List;

public final class FormListeners {
    private FormListeners() {}

    public interface OnFormFieldUpdatedListener {
        void onFormFieldUpdated(FormField formField);
    }

    public interface OnFormTabOrderUpdatedListener {
        void onFormTabOrderUpdated(List<FormElement> tabOrder);
    }

    public interface OnTextFormFieldUpdatedListener {
        void onTextFormFieldUpdated(TextFormField formField);
    }

    public interface OnButtonFormFieldUpdatedListener {
        void onButtonFormFieldUpdated(FormField formField);
    }

    public interface OnChoiceFormFieldUpdatedListener {
        void onChoiceFormFieldUpdated(ChoiceFormField formField);
    }
}

// Stand-in for the PDF library's form observer (com.pspdfkit.forms.FormObserver): turns the engine's form events
// into the form provider's listener calls.
package com.pspdfkit.forms;

import com.pspdfkit.framework.DocumentCore;
import com.pspdfkit.framework.jni.NativeDocument;
import com.pspdfkit.framework.jni.NativeFormField;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FormObserver {
    private final FormProvider formProvider;
    private final DocumentCore document;

    final List<FormListeners.OnFormFieldUpdatedListener> formFieldUpdatedListeners = new CopyOnWriteArrayList<>();
    final List<FormListeners.OnFormTabOrderUpdatedListener> tabOrderUpdatedListeners = new CopyOnWriteArrayList<>();
    final List<FormListeners.OnTextFormFieldUpdatedListener> textFormFieldUpdatedListeners = new CopyOnWriteArrayList<>();
    final List<FormListeners.OnButtonFormFieldUpdatedListener> buttonFormFieldUpdatedListeners = new CopyOnWriteArrayList<>();
    final List<FormListeners.OnChoiceFormFieldUpdatedListener> choiceFormFieldUpdatedListeners = new CopyOnWriteArrayList<>();

    FormObserver(FormProvider formProvider, DocumentCore document) {
        this.formProvider = formProvider;
        this.document = document;
    }

    /** Called by the engine when a form field was added to the document. */
    public void formDidAddFormField(NativeDocument nativeDocument, int documentProviderIndex, NativeFormField nativeFormField) {
        synchronized (formProvider) {
            if (formProvider.cache != null && formProvider.cache.getFormField(nativeFormField) == null) {
                formProvider.cache.add(nativeFormField);
            }
            formProvider.dirty = true;
        }
        final List<FormElement> tabOrder = formProvider.getTabOrder();
        for (FormListeners.OnFormTabOrderUpdatedListener listener : tabOrderUpdatedListeners) {
            listener.onFormTabOrderUpdated(tabOrder);
        }
    }

    /** Called by the engine when the value of a form field changed. */
    public void formFieldDidChange(NativeDocument nativeDocument, NativeFormField nativeFormField) {
        final FormField formField;
        synchronized (formProvider) {
            formField = formProvider.getCache().getFormField(nativeFormField);
            formProvider.dirty = true;
        }
        if (formField == null) return;
        for (FormListeners.OnFormFieldUpdatedListener listener : formFieldUpdatedListeners) {
            listener.onFormFieldUpdated(formField);
        }
        if (formField instanceof TextFormField) {
            for (FormListeners.OnTextFormFieldUpdatedListener listener : textFormFieldUpdatedListeners) {
                listener.onTextFormFieldUpdated((TextFormField) formField);
            }
        } else if (formField instanceof ChoiceFormField) {
            for (FormListeners.OnChoiceFormFieldUpdatedListener listener : choiceFormFieldUpdatedListeners) {
                listener.onChoiceFormFieldUpdated((ChoiceFormField) formField);
            }
        } else {
            for (FormListeners.OnButtonFormFieldUpdatedListener listener : buttonFormFieldUpdatedListeners) {
                listener.onButtonFormFieldUpdated(formField);
            }
        }
    }
}

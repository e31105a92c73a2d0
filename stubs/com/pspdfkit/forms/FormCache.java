// Stand-in for the PDF library's form cache (com.pspdfkit.forms.FormCache): the document's form fields and elements,
// built once from the engine's form fields and their widget annotations.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.framework.DocumentCore;
import com.pspdfkit.framework.jni.NativeAnnotation;
import com.pspdfkit.framework.jni.NativeFormField;
import com.pspdfkit.framework.jni.NativeFormManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FormCache {
    final DocumentCore document;
    final List<FormField> formFields = new ArrayList<>();
    final List<FormElement> formElements = new ArrayList<>();
    /** Form elements of each page, in the order the widgets stand on the page. */
    final List<List<FormElement>> tabOrders = new ArrayList<>();
    /** Form elements by document provider index, then by the object number of their widget annotation. */
    final Map<Integer, Map<Integer, FormElement>> formElementsByProvider = new HashMap<>();

    FormCache(DocumentCore document, NativeFormManager formManager) {
        this.document = document;
        for (int i = 0; i < document.getPages().size(); i++) {
            tabOrders.add(new ArrayList<FormElement>());
        }
        for (NativeFormField nativeFormField : formManager.getFormFields()) {
            add(nativeFormField);
        }
    }

    FormField add(NativeFormField nativeFormField) {
        final List<NativeAnnotation> widgets = nativeFormField.getWidgetAnnotations();
        final int firstPage = widgets.isEmpty() || widgets.get(0).getPageIndex() < 0 ? 0 : widgets.get(0).getPageIndex();
        final int providerIndex = document.getDocumentProviderIndex(firstPage);
        final FormField formField;
        switch (nativeFormField.getType()) {
            case TEXT: formField = new TextFormField(providerIndex, nativeFormField); break;
            case CHECKBOX: formField = new CheckBoxFormField(providerIndex, nativeFormField); break;
            case RADIOBUTTON: formField = new RadioButtonFormField(providerIndex, nativeFormField); break;
            case PUSHBUTTON: formField = new PushButtonFormField(providerIndex, nativeFormField); break;
            case COMBOBOX: formField = new ComboBoxFormField(providerIndex, nativeFormField); break;
            case LISTBOX: formField = new ListBoxFormField(providerIndex, nativeFormField); break;
            case SIGNATURE: formField = new SignatureFormField(document, providerIndex, nativeFormField); break;
            default: return null;
        }
        final List<FormElement> elements = new ArrayList<>();
        for (NativeAnnotation widget : widgets) {
            if (widget.getPageIndex() < 0) continue;
            Annotation annotation = document.getAnnotationProvider().getAnnotation(widget.getPageIndex(), widget.getObjectNumber());
            WidgetAnnotation widgetAnnotation = annotation instanceof WidgetAnnotation ? (WidgetAnnotation) annotation : null;
            if (widgetAnnotation == null) continue;
            final FormElement element = createElement(formField, widgetAnnotation);
            elements.add(element);
            formElements.add(element);
            tabOrders.get(widget.getPageIndex()).add(element);
            Map<Integer, FormElement> byObjectNumber = formElementsByProvider.get(providerIndex);
            if (byObjectNumber == null) {
                byObjectNumber = new HashMap<>();
                formElementsByProvider.put(providerIndex, byObjectNumber);
            }
            byObjectNumber.put(widgetAnnotation.getObjectNumber(), element);
        }
        formField.setFormElements(elements);
        formFields.add(formField);
        return formField;
    }

    private static FormElement createElement(FormField formField, WidgetAnnotation annotation) {
        switch (formField.getType()) {
            case TEXT: return new TextFormElement((TextFormField) formField, annotation);
            case CHECKBOX: return new CheckBoxFormElement((CheckBoxFormField) formField, annotation);
            case RADIOBUTTON: return new RadioButtonFormElement((RadioButtonFormField) formField, annotation);
            case PUSHBUTTON: return new PushButtonFormElement((PushButtonFormField) formField, annotation);
            case COMBOBOX: return new ComboBoxFormElement((ComboBoxFormField) formField, annotation);
            case LISTBOX: return new ListBoxFormElement((ListBoxFormField) formField, annotation);
            default: return new SignatureFormElement((SignatureFormField) formField, annotation);
        }
    }

    /** The form field with the given fully qualified name that has an element on the given page, or null. */
    FormField getFormField(int pageIndex, String fullyQualifiedName) {
        for (FormElement element : tabOrders.get(pageIndex)) {
            if (fullyQualifiedName.equals(element.getFullyQualifiedName())) {
                return element.getFormField();
            }
        }
        return null;
    }

    FormField getFormField(NativeFormField nativeFormField) {
        for (FormField formField : formFields) {
            if (formField.getNativeFormField() == nativeFormField) return formField;
        }
        return null;
    }
}

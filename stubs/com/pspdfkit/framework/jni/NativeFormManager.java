// Stand-in for the native PDF engine's form manager (com.pspdfkit.framework.jni.NativeFormManager),
// over the AcroForm read by Apache PDFBox.
package com.pspdfkit.framework.jni;

import com.pspdfkit.forms.FormObserver;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDListBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its field list from the PDFBox AcroForm field tree once, in the constructor, where the
 * library's class is a handle into the native core. After that, only createAndInsertFormField adds
 * entries, so a field added to the PDFBox form by other means does not appear in getFormFields.
 */
public final class NativeFormManager {
    private final NativeDocument document;
    private final List<NativeFormField> formFields = new ArrayList<>();
    private final List<FormObserver> observers = new ArrayList<>();

    NativeFormManager(NativeDocument document) {
        this.document = document;
        PDAcroForm acroForm = document.getPdDocument().getDocumentCatalog().getAcroForm();
        if (acroForm != null) {
            for (PDField field : acroForm.getFieldTree()) {
                if (field instanceof PDTerminalField) {
                    formFields.add(new NativeFormField(this, (PDTerminalField) field));
                }
            }
        }
    }

    public static NativeFormManager create(NativeDocument document) {
        return document.getFormManager();
    }

    public NativeDocument getDocument() {
        return document;
    }

    public synchronized List<NativeFormField> getFormFields() {
        return new ArrayList<>(formFields);
    }

    public synchronized void registerFormObserver(FormObserver observer) {
        observers.add(observer);
    }

    void notifyFieldChanged(NativeFormField field) {
        List<FormObserver> current;
        synchronized (this) {
            current = new ArrayList<>(observers);
        }
        for (FormObserver observer : current) {
            observer.formFieldDidChange(document, field);
        }
    }

    synchronized void clearDirty() {
        for (NativeFormField field : formFields) field.clearDirty();
    }

    /** Creates a form field of the given type over the given widget annotations and adds it to the document's form. */
    public synchronized NativeFormFieldCreationResult createAndInsertFormField(NativeFormType type, String fullyQualifiedName,
            ArrayList<NativeAnnotation> widgets, ArrayList<String> values) {
        PDAcroForm acroForm = document.getPdDocument().getDocumentCatalog().getAcroForm();
        if (acroForm == null) {
            acroForm = new PDAcroForm(document.getPdDocument());
            document.getPdDocument().getDocumentCatalog().setAcroForm(acroForm);
        }
        if (acroForm.getField(fullyQualifiedName) != null) {
            return new NativeFormFieldCreationResult(null, "A form field named " + fullyQualifiedName + " already exists.");
        }
        PDTerminalField field;
        try {
            switch (type) {
                case TEXT: field = new PDTextField(acroForm); break;
                case CHECKBOX: field = new PDCheckBox(acroForm); break;
                case RADIOBUTTON: field = new PDRadioButton(acroForm); break;
                case PUSHBUTTON: field = new PDPushButton(acroForm); break;
                case COMBOBOX: field = new PDComboBox(acroForm); break;
                case LISTBOX: field = new PDListBox(acroForm); break;
                case SIGNATURE: field = new PDSignatureField(acroForm); break;
                default: return new NativeFormFieldCreationResult(null, "Cannot create a form field of type " + type);
            }
            field.setPartialName(fullyQualifiedName);
            List<PDAnnotationWidget> pdWidgets = new ArrayList<>();
            for (NativeAnnotation widget : widgets) {
                PDAnnotationWidget pdWidget = (PDAnnotationWidget) widget.getPdAnnotation();
                pdWidget.getCOSObject().setItem(COSName.PARENT, field);
                pdWidgets.add(pdWidget);
            }
            field.getCOSObject().removeItem(COSName.SUBTYPE);
            field.getCOSObject().removeItem(COSName.RECT);
            field.getCOSObject().setItem(COSName.KIDS, new COSArray());
            field.setWidgets(pdWidgets);
            acroForm.getFields().add(field);
        } catch (java.io.IOException | RuntimeException e) {
            return new NativeFormFieldCreationResult(null, e.getMessage());
        }
        NativeFormField created = new NativeFormField(this, field);
        formFields.add(created);
        if (type == NativeFormType.TEXT && !values.isEmpty() && !values.get(0).isEmpty()) {
            created.setText(values.get(0));
        }
        document.markModified();
        return new NativeFormFieldCreationResult(created, null);
    }
}

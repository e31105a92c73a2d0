// Stand-in for the native PDF engine's form field (com.pspdfkit.framework.jni.NativeFormField),
// over an AcroForm field read by Apache PDFBox.
package com.pspdfkit.framework.jni;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceEntry;
import org.apache.pdfbox.pdmodel.interactive.form.PDButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds a PDFBox terminal field and a Java dirty flag, where the library's class is a handle onto
 * a field held by its native core. Here every read and write goes straight to the PDFBox field.
 * Each successful setter calls changed(), which marks the document modified and notifies the
 * manager's observers.
 */
public final class NativeFormField {
    private final NativeFormManager manager;
    private final PDTerminalField field;
    private boolean dirty;

    NativeFormField(NativeFormManager manager, PDTerminalField field) {
        this.manager = manager;
        this.field = field;
    }

    public PDTerminalField getPdField() {
        return field;
    }

    public String getFullyQualifiedName() {
        return field.getFullyQualifiedName();
    }

    public String getName() {
        return field.getPartialName();
    }

    public String getAlternateFieldName() {
        return field.getAlternateFieldName();
    }

    public NativeFormType getType() {
        if (field instanceof PDTextField) return NativeFormType.TEXT;
        if (field instanceof PDCheckBox) return NativeFormType.CHECKBOX;
        if (field instanceof PDRadioButton) return NativeFormType.RADIOBUTTON;
        if (field instanceof PDPushButton) return NativeFormType.PUSHBUTTON;
        if (field instanceof PDSignatureField) return NativeFormType.SIGNATURE;
        if (field instanceof PDChoice) return ((PDChoice) field).isCombo() ? NativeFormType.COMBOBOX : NativeFormType.LISTBOX;
        return NativeFormType.UNKNOWN;
    }

    public boolean isRequired() {
        return field.isRequired();
    }

    public boolean isReadOnly() {
        return field.isReadOnly();
    }

    public boolean isDirty() {
        return dirty;
    }

    void clearDirty() {
        dirty = false;
    }

    /** The widget annotations of the field, each with the index of its page. */
    public List<NativeAnnotation> getWidgetAnnotations() {
        List<NativeAnnotation> result = new ArrayList<>();
        for (PDAnnotationWidget widget : field.getWidgets()) {
            result.add(new NativeAnnotation(manager.getDocument(), widget, manager.getDocument().pageIndexOf(widget)));
        }
        return result;
    }

    /** The field's value as the engine keeps it: the text, the chosen option values, or the on-state name of a button. */
    public NativeFormValue getValue() {
        if (field instanceof PDChoice) {
            return new NativeFormValue(((PDChoice) field).getValue());
        }
        if (field instanceof PDButton) {
            return new NativeFormValue(Collections.singletonList(((PDButton) field).getValue()));
        }
        if (field instanceof PDSignatureField) {
            return new NativeFormValue(Collections.<String>emptyList());
        }
        String value = field.getValueAsString();
        return new NativeFormValue(value == null || value.isEmpty() ? Collections.<String>emptyList() : Collections.singletonList(value));
    }

    public boolean setText(String text) {
        if (!(field instanceof PDTextField)) return false;
        try {
            ((PDTextField) field).setValue(text);
        } catch (IOException | RuntimeException e) {
            // No usable font for an appearance stream: keep the value and let viewers draw it.
            field.getCOSObject().setString(COSName.V, text);
            field.getAcroForm().setNeedAppearances(true);
        }
        changed();
        return true;
    }

    /** The on-state name of one widget of a check box or radio button, or null. */
    public String getOnStateName(int widgetIndex) {
        PDAnnotationWidget widget = field.getWidgets().get(widgetIndex);
        if (widget.getAppearance() == null) return null;
        PDAppearanceEntry normal = widget.getAppearance().getNormalAppearance();
        if (normal == null || !normal.isSubDictionary()) return null;
        for (COSName name : normal.getSubDictionary().keySet()) {
            if (!COSName.Off.equals(name)) return name.getName();
        }
        return null;
    }

    public boolean isSelected(int widgetIndex) {
        if (!(field instanceof PDButton)) return false;
        String onState = getOnStateName(widgetIndex);
        return onState != null && onState.equals(((PDButton) field).getValue());
    }

    public boolean setSelected(int widgetIndex, boolean selected) {
        if (!(field instanceof PDButton) || field instanceof PDPushButton) return false;
        try {
            if (selected) {
                String onState = getOnStateName(widgetIndex);
                if (onState == null) return false;
                ((PDButton) field).setValue(onState);
            } else if (field instanceof PDCheckBox) {
                ((PDCheckBox) field).unCheck();
            } else {
                ((PDButton) field).setValue(COSName.Off.getName());
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
        changed();
        return true;
    }

    /** Options of a choice field as {label, export value} pairs. */
    public List<String[]> getOptions() {
        List<String[]> result = new ArrayList<>();
        if (field instanceof PDChoice) {
            List<String> labels = ((PDChoice) field).getOptionsDisplayValues();
            List<String> values = ((PDChoice) field).getOptionsExportValues();
            for (int i = 0; i < labels.size(); i++) {
                result.add(new String[] {labels.get(i), i < values.size() ? values.get(i) : labels.get(i)});
            }
        }
        return result;
    }

    public boolean isMultiSelect() {
        return field instanceof PDChoice && ((PDChoice) field).isMultiSelect();
    }

    public boolean isEditable() {
        return field instanceof PDChoice && ((PDChoice) field).isCombo()
                && ((org.apache.pdfbox.pdmodel.interactive.form.PDComboBox) field).isEdit();
    }

    public List<Integer> getSelectedIndexes() {
        List<Integer> result = new ArrayList<>();
        if (field instanceof PDChoice) {
            List<String> chosen = ((PDChoice) field).getValue();
            List<String[]> options = getOptions();
            for (int i = 0; i < options.size(); i++) {
                if (chosen.contains(options.get(i)[1]) || chosen.contains(options.get(i)[0])) result.add(i);
            }
        }
        return result;
    }

    public boolean setSelectedIndexes(List<Integer> indexes) {
        if (!(field instanceof PDChoice)) return false;
        PDChoice choice = (PDChoice) field;
        List<String[]> options = getOptions();
        List<String> values = new ArrayList<>();
        for (int index : indexes) values.add(options.get(index)[1]);
        try {
            if (values.size() == 1) {
                choice.setValue(values.get(0));
            } else if (values.isEmpty()) {
                choice.getCOSObject().removeItem(COSName.V);
            } else {
                choice.setValue(values);
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
        changed();
        return true;
    }

    private void changed() {
        dirty = true;
        manager.getDocument().markModified();
        manager.notifyFieldChanged(this);
    }
}

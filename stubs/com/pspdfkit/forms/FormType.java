// Stand-in for the PDF library's form field types (com.pspdfkit.forms.FormType).
package com.pspdfkit.forms;

public enum FormType {
    UNDEFINED, PUSHBUTTON, CHECKBOX, RADIOBUTTON, TEXT, LISTBOX, COMBOBOX, SIGNATURE
}

// Stand-in for the native PDF engine's form field type (com.pspdfkit.framework.jni.NativeFormType).
package com.pspdfkit.framework.jni;

public enum NativeFormType {
    UNKNOWN, PUSHBUTTON, CHECKBOX, RADIOBUTTON, TEXT, LISTBOX, COMBOBOX, SIGNATURE
}

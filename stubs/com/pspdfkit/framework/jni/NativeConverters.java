// Stand-in for the native PDF engine's type converters (com.pspdfkit.framework.jni.NativeConverters).
package com.pspdfkit.framework.jni;

import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.forms.FormType;

import java.util.EnumSet;

public final class NativeConverters {
    private NativeConverters() {}

    public static NativeFormType formTypeToNativeFormType(FormType formType) {
        switch (formType) {
            case PUSHBUTTON: return NativeFormType.PUSHBUTTON;
            case CHECKBOX: return NativeFormType.CHECKBOX;
            case RADIOBUTTON: return NativeFormType.RADIOBUTTON;
            case TEXT: return NativeFormType.TEXT;
            case LISTBOX: return NativeFormType.LISTBOX;
            case COMBOBOX: return NativeFormType.COMBOBOX;
            case SIGNATURE: return NativeFormType.SIGNATURE;
            default: return NativeFormType.UNKNOWN;
        }
    }

    public static FormType nativeFormTypeToFormType(NativeFormType nativeFormType) {
        switch (nativeFormType) {
            case PUSHBUTTON: return FormType.PUSHBUTTON;
            case CHECKBOX: return FormType.CHECKBOX;
            case RADIOBUTTON: return FormType.RADIOBUTTON;
            case TEXT: return FormType.TEXT;
            case LISTBOX: return FormType.LISTBOX;
            case COMBOBOX: return FormType.COMBOBOX;
            case SIGNATURE: return FormType.SIGNATURE;
            default: return FormType.UNDEFINED;
        }
    }

    /** The permissions as the engine's flags: one bit per permission, in declaration order. */
    public static int permissionsToNativePermissions(EnumSet<DocumentPermissions> permissions) {
        int flags = 0;
        for (DocumentPermissions permission : permissions) {
            flags |= 1 << permission.ordinal();
        }
        return flags;
    }
}

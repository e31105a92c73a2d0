// Stand-in for the native PDF engine's form field creation result (com.pspdfkit.framework.jni.NativeFormFieldCreationResult).
package com.pspdfkit.framework.jni;

public final class NativeFormFieldCreationResult {
    private final NativeFormField createdFormField;
    private final String errorMessage;

    public NativeFormFieldCreationResult(NativeFormField createdFormField, String errorMessage) {
        this.createdFormField = createdFormField;
        this.errorMessage = errorMessage;
    }

    public NativeFormField getCreatedFormField() {
        return createdFormField;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

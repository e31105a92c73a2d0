// Stand-in for the native Instant sync engine's error value (com.pspdfkit.instant.framework.jni.NativeInstantError).
package com.pspdfkit.instant.framework.jni;

public final class NativeInstantError {
    private final int code;
    private final String message;

    public NativeInstantError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

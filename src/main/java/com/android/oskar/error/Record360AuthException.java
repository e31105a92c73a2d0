/*
 * UI error carrying a numeric code and an optional message. It overrides describe, so the -1
 * resource passed to the base class is never read.
 */
package com.android.oskar.error;

import android.content.Context;

public class Record360AuthException extends UiHandledException {
    private final int errorCode;
    private final String message;

    public Record360AuthException(int errorCode) {
        this(errorCode, null);
    }

    public Record360AuthException(int errorCode, String message) {
        super(-1);
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String describe(Context context) {
        // Without a message the code is shown: for example, code 5 gives the fixed prefix followed
        // by 5.
        return this.message != null ? this.message : "Record360 error: " + this.errorCode;
    }
}

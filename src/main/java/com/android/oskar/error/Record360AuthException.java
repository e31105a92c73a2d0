package com.android.oskar.error;

public class Record360AuthException extends UiHandledException {
    private final int errorCode;
    private final String message;

    public Record360AuthException(int errorCode) {
        this(errorCode, null);
    }

    public Record360AuthException(int errorCode, String message) {
        super(0);
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}

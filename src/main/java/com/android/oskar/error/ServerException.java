/*
 * UI error built from an HTTP status, an optional message and an error key, with its text
 * formatted from the status and the message.
 */
package com.android.oskar.error;

import android.content.Context;

public class ServerException extends UiHandledException {
    private final int errorKey;
    private final int httpCode;
    private final String message;

    public ServerException(int httpCode, String message, int errorKey) {
        super(-1);
        this.httpCode = httpCode;
        this.message = message;
        this.errorKey = errorKey;
    }

    public int getHttpCode() {
        return this.httpCode;
    }

    @Override
    public String describe(Context context) {
        if (this.message != null) {
            // Status 400 shows the message alone, and any other status is put first: for example,
            // 500 gives "500" on one line with the message below.
            return this.httpCode == 400 ? this.message : this.httpCode + "\n" + this.message;
        } else {
            return "Server error: " + this.httpCode;
        }
    }
}
